/*
 * Returns a new RegisterFragment_ViewBinding for the given fragment and source, as the Unbinder
 * that bind hands back for later release.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RegisterFragment_ViewBinder implements ViewBinder<RegisterFragment> {
  @Override public Unbinder bind(Finder finder, RegisterFragment target, Object source) {
    return new RegisterFragment_ViewBinding<>(target, finder, source);
  }
}
