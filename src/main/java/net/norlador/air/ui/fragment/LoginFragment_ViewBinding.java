/*
 * Binds LoginFragment's input and icon views and its two clickable views. The login button and the
 * forgot-password text are each found once and used both as fields and as click sources routed to
 * onViewClicked. unbind clears the fields and listeners and can run only once.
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

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  private View view2131689902;

  private View view2131690207;

  public LoginFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.imgUsername = finder.findRequiredViewAsType(source, R.id.img_username, "field 'imgUsername'", ImageView.class);
    target.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.imgPwd = finder.findRequiredViewAsType(source, R.id.img_pwd, "field 'imgPwd'", ImageView.class);
    target.etCompile = finder.findRequiredViewAsType(source, R.id.et_compile, "field 'etCompile'", EditText.class);
    // One lookup serves both the field and the click listener, and castView then checks that the
    // view is a Button.
    View view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131689902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    view2131690207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgUsername = null;
    target.etUsername = null;
    target.imgPwd = null;
    target.etCompile = null;
    target.btnLogin = null;
    target.tvForgetPwd = null;

    // The listeners must be detached here, since each anonymous listener keeps target reachable
    // through the view.
    view2131689902.setOnClickListener(null);
    view2131689902 = null;
    view2131690207.setOnClickListener(null);
    view2131690207 = null;

    this.target = null;
  }
}
