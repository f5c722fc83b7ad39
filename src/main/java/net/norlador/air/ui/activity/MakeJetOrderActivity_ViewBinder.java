/*
 * Lets ButterKnife bind a MakeJetOrderActivity by creating its binding, which also acts as the
 * Unbinder that reverses it.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeJetOrderActivity_ViewBinder implements ViewBinder<MakeJetOrderActivity> {
  @Override public Unbinder bind(Finder finder, MakeJetOrderActivity target, Object source) {
    return new MakeJetOrderActivity_ViewBinding<>(target, finder, source);
  }
}
