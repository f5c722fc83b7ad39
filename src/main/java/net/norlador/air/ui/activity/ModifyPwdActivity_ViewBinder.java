/*
 * Implements ButterKnife's ViewBinder for ModifyPwdActivity by creating a
 * ModifyPwdActivity_ViewBinding, whose unbind clears the bindings later.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPwdActivity_ViewBinder implements ViewBinder<ModifyPwdActivity> {
  @Override public Unbinder bind(Finder finder, ModifyPwdActivity target, Object source) {
    return new ModifyPwdActivity_ViewBinding<>(target, finder, source);
  }
}
