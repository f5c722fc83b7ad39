/*
 * Adapts ButterKnife's ViewBinder interface for GeneralViewHolder3: bind builds a binding that
 * assigns each of the holder's view fields from the given source.
 */
package net.norlador.air.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class DisplayImagesAdapter$GeneralViewHolder3_ViewBinder implements ViewBinder<DisplayImagesAdapter.GeneralViewHolder3> {
  @Override
  public Unbinder bind(Finder finder, DisplayImagesAdapter.GeneralViewHolder3 target, Object source) {
    return new DisplayImagesAdapter$GeneralViewHolder3_ViewBinding<>(target, finder, source);
  }
}
