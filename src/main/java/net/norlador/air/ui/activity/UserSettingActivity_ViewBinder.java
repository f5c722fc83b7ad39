/*
 * ButterKnife entry point for UserSettingActivity that hands each bind call to a
 * UserSettingActivity_ViewBinding it constructs.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserSettingActivity_ViewBinder implements ViewBinder<UserSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, UserSettingActivity target, Object source) {
    return new UserSettingActivity_ViewBinding<>(target, finder, source);
  }
}
