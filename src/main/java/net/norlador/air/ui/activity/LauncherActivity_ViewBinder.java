/*
 * Each bind call returns a new LauncherActivity_ViewBinding, which binds every view in its
 * constructor and serves as the Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LauncherActivity_ViewBinder implements ViewBinder<LauncherActivity> {
  @Override
  public Unbinder bind(Finder finder, LauncherActivity target, Object source) {
    return new LauncherActivity_ViewBinding<>(target, finder, source);
  }
}
