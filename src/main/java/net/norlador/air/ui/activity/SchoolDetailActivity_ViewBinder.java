/*
 * Lets ButterKnife bind a SchoolDetailActivity by creating the binding that fills its view fields
 * and click handlers.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchoolDetailActivity_ViewBinder implements ViewBinder<SchoolDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, SchoolDetailActivity target, Object source) {
    return new SchoolDetailActivity_ViewBinding<>(target, finder, source);
  }
}
