/*
 * Adapts ButterKnife's ViewBinder interface for GeneralViewHolder: bind returns a binding that
 * assigns the holder's view fields as it is constructed.
 */
package net.norlador.air.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class DisplayImagesAdapter$GeneralViewHolder_ViewBinder implements ViewBinder<DisplayImagesAdapter.GeneralViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DisplayImagesAdapter.GeneralViewHolder target, Object source) {
    return new DisplayImagesAdapter$GeneralViewHolder_ViewBinding<>(target, finder, source);
  }
}
