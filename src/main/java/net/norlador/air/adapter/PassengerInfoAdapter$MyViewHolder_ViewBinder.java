/*
 * Binds a PassengerInfoAdapter.MyViewHolder's views by passing the finder, holder and source to a
 * new view binding, which it returns as the Unbinder.
 */
package net.norlador.air.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PassengerInfoAdapter$MyViewHolder_ViewBinder
        implements ViewBinder<PassengerInfoAdapter.MyViewHolder> {
    @Override
    public Unbinder bind(Finder finder, PassengerInfoAdapter.MyViewHolder target, Object source) {
        return new PassengerInfoAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
    }
}
