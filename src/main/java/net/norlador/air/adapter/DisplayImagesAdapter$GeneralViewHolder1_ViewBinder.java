/*
 * Adapts ButterKnife's ViewBinder interface for GeneralViewHolder1: bind hands the holder, finder
 * and source to a new binding that fills the holder's view fields right away.
 */
package net.norlador.air.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class DisplayImagesAdapter$GeneralViewHolder1_ViewBinder implements ViewBinder<DisplayImagesAdapter.GeneralViewHolder1> {
  @Override
  public Unbinder bind(Finder finder, DisplayImagesAdapter.GeneralViewHolder1 target, Object source) {
    return new DisplayImagesAdapter$GeneralViewHolder1_ViewBinding<>(target, finder, source);
  }
}
