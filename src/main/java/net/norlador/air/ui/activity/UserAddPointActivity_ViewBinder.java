/*
 * Binder that ButterKnife uses for UserAddPointActivity, handing each bind call to a new
 * UserAddPointActivity_ViewBinding for that target and source.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAddPointActivity_ViewBinder implements ViewBinder<UserAddPointActivity> {
  @Override
  public Unbinder bind(Finder finder, UserAddPointActivity target, Object source) {
    return new UserAddPointActivity_ViewBinding<>(target, finder, source);
  }
}
