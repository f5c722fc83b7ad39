/*
 * Lets ButterKnife bind a LoginFragment by creating a LoginFragment_ViewBinding, which it returns
 * as the Unbinder.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginFragment_ViewBinder implements ViewBinder<LoginFragment> {
  @Override
  public Unbinder bind(Finder finder, LoginFragment target, Object source) {
    return new LoginFragment_ViewBinding<>(target, finder, source);
  }
}
