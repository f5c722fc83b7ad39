/*
 * Implements ButterKnife's ViewBinder for ModifyUserInfoActivity by returning a new
 * ModifyUserInfoActivity_ViewBinding, which acts as the Unbinder that clears the bindings.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyUserInfoActivity_ViewBinder implements ViewBinder<ModifyUserInfoActivity> {
  @Override public Unbinder bind(Finder finder, ModifyUserInfoActivity target, Object source) {
    return new ModifyUserInfoActivity_ViewBinding<>(target, finder, source);
  }
}
