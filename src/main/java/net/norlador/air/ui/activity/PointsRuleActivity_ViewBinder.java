/*
 * Lets ButterKnife bind a PointsRuleActivity by creating the binding that fills its view fields
 * from the given source.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PointsRuleActivity_ViewBinder implements ViewBinder<PointsRuleActivity> {
  @Override
  public Unbinder bind(Finder finder, PointsRuleActivity target, Object source) {
    return new PointsRuleActivity_ViewBinding<>(target, finder, source);
  }
}
