/*
 * Fills each bound field of ModifyUserInfoActivity from the source view tree and routes clicks on
 * the close icon, the back icon and the save text to onViewClicked. unbind reverses both steps and
 * can run only once. Only those three clickable views are kept in private fields, because only
 * they have listeners that unbind must detach. The more icon is bound as a field alone, and
 * initView later hides it.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class ModifyUserInfoActivity_ViewBinding<T extends ModifyUserInfoActivity> implements Unbinder {
  /**
   * This is set to null at the end of unbind; a second unbind call sees null and throws.
   */
  protected T target;

  private View imgCloseView;

  private View ivTitleBarBlueBackView;

  private View tvSaveView;

  public ModifyUserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The plain View is kept for the listener, while castView gives the field the ImageView type;
    // a missing id or a wrong type fails with the description string.
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener drops a tap that arrives while the previous tap is still being
    // handled, so a double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInfo = finder.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack' and method 'onViewClicked'");
    target.ivTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    ivTitleBarBlueBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so unbind only nulls this field and has no click view to detach.
    target.ivTitleBarBlueMore = finder.findRequiredViewAsType(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of touching view fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgClose = null;
    target.etInfo = null;
    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.tv_save = null;
    target.ivTitleBarBlueMore = null;

    // Detaching each listener drops its reference back to the activity before the view field is
    // released.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
