/*
 * Binds the registration form's views and its two click handlers onto a RegisterFragment. The
 * constructor looks up each required view from the source through the Finder and stores it in a
 * field of the target. It sends clicks on the validation-code text and on the register button to
 * the target's onViewClicked through debouncing listeners. unbind undoes all of this: it nulls
 * every bound field, detaches both listeners and drops the target, so a second call throws.
 */
package net.norlador.air.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

@SuppressWarnings("unchecked")
public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the validation-code view separately so unbind can remove its click listener after the
   * target's field has been nulled.
   */
  private View view2131689899;

  /**
   * Holds the register button the same way, for the same listener removal in unbind.
   */
  private View view2131690214;

  public RegisterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imgUsername = finder.findRequiredViewAsType(source, R.id.img_username, "field 'imgUsername'", ImageView.class);
    target.imgCompile = finder.findRequiredViewAsType(source, R.id.img_compile, "field 'imgCompile'", ImageView.class);
    target.etCompile = finder.findRequiredViewAsType(source, R.id.et_compile, "field 'etCompile'", EditText.class);
    // The untyped view is fetched first because it is needed twice: it is cast into the target's
    // field and also gets the click listener.
    view = finder.findRequiredView(source, R.id.tv_get_validation_code, "field 'tvGetValidationCode' and method 'onViewClicked'");
    target.tvGetValidationCode = finder.castView(view, R.id.tv_get_validation_code, "field 'tvGetValidationCode'", TextView.class);
    view2131689899 = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPassword = finder.findRequiredViewAsType(source, R.id.img_password, "field 'imgPassword'", ImageView.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.imgPasswordAgain = finder.findRequiredViewAsType(source, R.id.img_password_again, "field 'imgPasswordAgain'", ImageView.class);
    target.etPwdAgain = finder.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131690214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the exception stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgUsername = null;
    target.imgCompile = null;
    target.etCompile = null;
    target.tvGetValidationCode = null;
    target.imgPassword = null;
    target.etPwd = null;
    target.imgPasswordAgain = null;
    target.etPwdAgain = null;
    target.btnRegister = null;
    target.etPhone = null;

    // The listeners are cleared before the stored views are dropped, so the views no longer hold a
    // reference to the fragment.
    view2131689899.setOnClickListener(null);
    view2131689899 = null;
    view2131690214.setOnClickListener(null);
    view2131690214 = null;

    this.target = null;
  }
}
