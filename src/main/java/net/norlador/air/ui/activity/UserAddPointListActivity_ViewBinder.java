/*
 * Gives ButterKnife the binding for UserAddPointListActivity by building a
 * UserAddPointListActivity_ViewBinding from the target, finder and source.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAddPointListActivity_ViewBinder implements ViewBinder<UserAddPointListActivity> {
  @Override
  public Unbinder bind(Finder finder, UserAddPointListActivity target, Object source) {
    return new UserAddPointListActivity_ViewBinding<>(target, finder, source);
  }
}
