/*
 * Butter Knife binder for AirJetRouteMoreFragment; bind creates the matching _ViewBinding, which
 * wires the fragment's annotated views and click handlers.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AirJetRouteMoreFragment_ViewBinder implements ViewBinder<AirJetRouteMoreFragment> {
  @Override public Unbinder bind(Finder finder, AirJetRouteMoreFragment target, Object source) {
    return new AirJetRouteMoreFragment_ViewBinding<>(target, finder, source);
  }
}
