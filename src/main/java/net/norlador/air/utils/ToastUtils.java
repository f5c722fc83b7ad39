/*
 * Shows short or long toasts through one shared Toast instance. The first call creates it from the
 * given context. Later calls only change its text and duration and show it again, so repeated
 * calls reuse one toast instead of building new ones.
 */
package net.norlador.air.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * toast统一管理类
 *
 * 及时显示Toast信息
 *
 */
public class ToastUtils {

  private ToastUtils() {
    // Throwing here also stops reflective construction; the class is meant for its static methods.
    throw new UnsupportedOperationException("cannot be instantiated");
  }

  /**
   * Keeps the Context from the first call for as long as the process lives, because later calls
   * ignore their context argument.
   */
  private static Toast sToast;

  //以下是初始化Toast-不可取消-短时间显示
  public static void showShort(Context context, CharSequence message) {
    if (sToast == null) {
      sToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
    } else {
      sToast.setText(message);
      sToast.setDuration(Toast.LENGTH_SHORT);
    }
    sToast.show();
  }

  //以下是初始化Toast-不可取消-短时间显示
  public static void showShort(Context context, int message) {
    // The int overloads take a string resource id, which the toast resolves with the context it
    // was created from.
    if (sToast == null) {
      sToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
    } else {
      sToast.setText(message);
      sToast.setDuration(Toast.LENGTH_SHORT);
    }
    sToast.show();
  }

  //以下是初始化Toast-不可取消-长时间显示
  public static void showLong(Context context, CharSequence message) {
    if (sToast == null) {
      sToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
    } else {
      sToast.setText(message);
      sToast.setDuration(Toast.LENGTH_LONG);
    }
    sToast.show();
  }

  //以下是初始化Toast-不可取消-长时间显示
  public static void showLong(Context context, int message) {
    if (sToast == null) {
      sToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
    } else {
      sToast.setText(message);
      sToast.setDuration(Toast.LENGTH_LONG);
    }
    sToast.show();
  }

}
