/*
 * Creates an AirJetLxjhFragment_ViewBinding for target, whose constructor looks up and assigns
 * each of the fragment's views.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AirJetLxjhFragment_ViewBinder implements ViewBinder<AirJetLxjhFragment> {
  @Override public Unbinder bind(Finder finder, AirJetLxjhFragment target, Object source) {
    return new AirJetLxjhFragment_ViewBinding<>(target, finder, source);
  }
}
