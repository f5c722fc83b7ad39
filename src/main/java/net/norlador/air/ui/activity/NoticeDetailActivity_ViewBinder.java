/*
 * Implements ButterKnife's ViewBinder for NoticeDetailActivity by creating a
 * NoticeDetailActivity_ViewBinding for the given target, finder and source.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeDetailActivity_ViewBinder implements ViewBinder<NoticeDetailActivity> {
  @Override public Unbinder bind(Finder finder, NoticeDetailActivity target, Object source) {
    return new NoticeDetailActivity_ViewBinding<>(target, finder, source);
  }
}
