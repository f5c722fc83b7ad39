/*
 * Connects the password-reset screen's views to fields of a ForgetPwdActivity and sends clicks on
 * three of them to its onViewClicked. unbind undoes all of this. The constructor looks up each
 * view through the Finder in layout order and stores it in the target's field. The back button,
 * the validation-code text and the login button are also kept in this object's own fields so
 * unbind can detach their listeners. The constructor runs once, and unbind may run only once: it
 * clears target, and a second call then throws.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which also marks the bindings
   * as cleared.
   */
  protected T target;

  /**
   * Holds the back button only so unbind can remove its click listener. The two fields below do
   * the same for the other clickable views.
   */
  private View view2131689892;

  private View view2131689899;

  private View view2131689902;

  public ForgetPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a failure message for a
    // missing id shows which binding needed it.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131689892 = view;
    // The listener filters rapid repeat clicks before passing them on. The anonymous class
    // captures target, so the view keeps the activity reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, which has to tell them apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step and are not kept in this object.
    target.imgAppicon = finder.findRequiredViewAsType(source, R.id.img_appicon, "field 'imgAppicon'", ImageView.class);
    target.rgLoginRegister = finder.findRequiredViewAsType(source, R.id.rg_login_register, "field 'rgLoginRegister'", TextView.class);
    target.imgUsername = finder.findRequiredViewAsType(source, R.id.img_username, "field 'imgUsername'", ImageView.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.imgCompile = finder.findRequiredViewAsType(source, R.id.img_compile, "field 'imgCompile'", ImageView.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_get_validation_code, "field 'tvGetValidationCode' and method 'onViewClicked'");
    target.tvGetValidationCode = finder.castView(view, R.id.tv_get_validation_code, "field 'tvGetValidationCode'", TextView.class);
    view2131689899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPwd = finder.findRequiredViewAsType(source, R.id.img_pwd, "field 'imgPwd'", ImageView.class);
    target.etCompile = finder.findRequiredViewAsType(source, R.id.et_compile, "field 'etCompile'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131689902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is null after the first unbind, a second call ends here instead of clearing
    // fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.btnBack = null;
    target.imgAppicon = null;
    target.rgLoginRegister = null;
    target.imgUsername = null;
    target.etPhone = null;
    target.imgCompile = null;
    target.etCode = null;
    target.tvGetValidationCode = null;
    target.imgPwd = null;
    target.etCompile = null;
    target.btnLogin = null;

    // Clearing each listener drops the view's reference to the captured target, so the activity is
    // no longer reachable through these views.
    view2131689892.setOnClickListener(null);
    view2131689892 = null;
    view2131689899.setOnClickListener(null);
    view2131689899 = null;
    view2131689902.setOnClickListener(null);
    view2131689902 = null;

    this.target = null;
  }
}
