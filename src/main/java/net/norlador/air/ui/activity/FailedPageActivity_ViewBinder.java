/*
 * Lets ButterKnife bind a FailedPageActivity by constructing FailedPageActivity_ViewBinding with
 * the same finder, target and source, and returns the result as the Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FailedPageActivity_ViewBinder implements ViewBinder<FailedPageActivity> {
  @Override
  public Unbinder bind(Finder finder, FailedPageActivity target, Object source) {
    return new FailedPageActivity_ViewBinding<>(target, finder, source);
  }
}
