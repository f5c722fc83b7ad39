/*
 * Rx helpers shared across screens: a throttled click stream, a cache write that no caller waits
 * for, and common request-error handling. The error path hides loading, picks a toast by exception
 * type, then hands the message to the view.
 */
package net.norlador.air.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;

import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import net.norlador.air.App;
import net.norlador.air.R;
import net.norlador.air.view.IView;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RxUtils {

  /**
   * 防抖动  在一定的时间间隔内（500毫秒），只获取第一次操作
   *
   */
  public static Observable<Void> clicks(View view) {
    // Only the first click in each 500 ms window passes. For example, clicks at 0, 200 and 600 ms
    // emit at 0 and 600.
    return RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS);
  }

    /**
     * 保存数据
     *
     * @param key 存储数据Key
     * @param res 存储数据 Data
     */
    public static void saveData(final String key, final Object res) {
        // The cache write runs on the io scheduler and the result is never observed; errors
        // raised by put are only logged.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // Skips the cache write if the subscriber has already unsubscribed by the time the
                // io thread runs this.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // Writes through App's cache manager; the value put returns is emitted,
                        // and the empty action below drops it.
                        subscriber.onNext(App.getCacheManager().put(key, res));
                        subscriber.onCompleted();
                        Log.d("RxUtils", key + "-----" + res.getClass().getSimpleName() + " data save ok.." + Thread.currentThread().getName());
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                // The key is logged with the failure, so a failed entry can be told apart from
                // others.
                Log.e("RxUtils", key + " data save failed", e);
            }
        });
    }


    /**
     * 统一处理Rx 网络异常信息
     */
    public static void handleRxOnError(Throwable e, IView view, Context mContext) {
        // Runs before the cancellation check, so a cancelled request still clears the loading
        // state.
        view.hideLoading();
        // A cancellation ends here with no toast and no showError call.
        if (e instanceof CancellationException)
            return;
        // The exception class picks the message. UnknownHostException gets the no-internet text,
        // TimeoutException the weak-network text, and anything else the general request-error
        // text.
        if (e instanceof UnknownHostException)
            Toast.makeText(mContext,R.string.err_msg_no_internet_please_check, Toast.LENGTH_SHORT).show();
        else if (e instanceof TimeoutException)
            Toast.makeText(mContext,R.string.err_msg_network_is_weak, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(mContext,R.string.err_msg_data_request_error, Toast.LENGTH_SHORT).show();
        // The view gets the raw exception message, which is null for exceptions created without
        // one.
        view.showError(e.getMessage());
        e.printStackTrace();
    }
}
