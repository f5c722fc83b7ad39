package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ZoneFragment_ViewBinder implements ViewBinder<ZoneFragment> {
  @Override
  public Unbinder bind(Finder finder, ZoneFragment target, Object source) {
    // Wraps the target in a binding that finds views and attaches click listeners as soon as it is
    // built.
    return new ZoneFragment_ViewBinding<>(target, finder, source);
  }
}
