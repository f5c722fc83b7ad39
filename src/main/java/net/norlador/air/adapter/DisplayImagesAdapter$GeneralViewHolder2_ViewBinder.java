/*
 * Adapts ButterKnife's ViewBinder interface for GeneralViewHolder2: bind wraps the holder and its
 * view source in a binding that assigns every view field during construction.
 */
package net.norlador.air.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class DisplayImagesAdapter$GeneralViewHolder2_ViewBinder implements ViewBinder<DisplayImagesAdapter.GeneralViewHolder2> {
  @Override
  public Unbinder bind(Finder finder, DisplayImagesAdapter.GeneralViewHolder2 target, Object source) {
    return new DisplayImagesAdapter$GeneralViewHolder2_ViewBinding<>(target, finder, source);
  }
}
