/*
 * Lets ButterKnife bind NoticeListActivity: each call creates a NoticeListActivity_ViewBinding,
 * which performs the lookups, and returns it as the Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeListActivity_ViewBinder implements ViewBinder<NoticeListActivity> {
  @Override
  public Unbinder bind(Finder finder, NoticeListActivity target, Object source) {
    return new NoticeListActivity_ViewBinding<>(target, finder, source);
  }
}
