/*
 * Binds a PhotoListAdapter.PhotoListViewHolder's views by passing the finder, holder and source to
 * a new view binding, which it returns as the Unbinder.
 */
package net.norlador.air.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoListAdapter$PhotoListViewHolder_ViewBinder
        implements ViewBinder<PhotoListAdapter.PhotoListViewHolder> {
    @Override
    public Unbinder bind(Finder finder, PhotoListAdapter.PhotoListViewHolder target, Object source) {
        return new PhotoListAdapter$PhotoListViewHolder_ViewBinding<>(target, finder, source);
    }
}
