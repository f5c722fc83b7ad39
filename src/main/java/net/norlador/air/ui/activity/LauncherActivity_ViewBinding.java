/*
 * Binds a LauncherActivity's login and register widgets, its pager and a back button in the
 * constructor, and clears them all in unbind, which may run only once.
 */
package net.norlador.air.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class LauncherActivity_ViewBinding<T extends LauncherActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back button's listener; btnBack on the activity is nulled
   * separately.
   */
  private View btnBackView;

  public LauncherActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Used for the one view, btnBack, that needs both a typed field and a listener.
    View view;
    target.mLoginIndex = finder.findRequiredViewAsType(source, R.id.img_index_login, "field 'mLoginIndex'", ImageView.class);
    target.mRegisterIndex = finder.findRequiredViewAsType(source, R.id.img_index_register, "field 'mRegisterIndex'", ImageView.class);
    target.mLoginRegister = finder.findRequiredViewAsType(source, R.id.rg_login_register, "field 'mLoginRegister'", RadioGroup.class);
    target.mLogin = finder.findRequiredViewAsType(source, R.id.rb_login, "field 'mLogin'", RadioButton.class);
    target.mRegister = finder.findRequiredViewAsType(source, R.id.rb_register, "field 'mRegister'", RadioButton.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_login_register, "field 'mViewPager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, since with a single clickable view there is nothing to
        // tell apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoginIndex = null;
    target.mRegisterIndex = null;
    target.mLoginRegister = null;
    target.mLogin = null;
    target.mRegister = null;
    target.mViewPager = null;
    target.btnBack = null;

    // The listener captures the activity, so it is removed before the reference is dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    // Cleared last, so a repeat unbind hits the null check and throws.
    this.target = null;
  }
}
