/*
 * Creates the TabCommentFragment view binding for a target; the Unbinder it returns releases the
 * bound views.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabCommentFragment_ViewBinder implements ViewBinder<TabCommentFragment> {
  @Override
  public Unbinder bind(Finder finder, TabCommentFragment target, Object source) {
    return new TabCommentFragment_ViewBinding<>(target, finder, source);
  }
}
