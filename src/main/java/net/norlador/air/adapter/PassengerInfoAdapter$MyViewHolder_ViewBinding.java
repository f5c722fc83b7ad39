/*
 * Looks up each view of a passenger row through the Finder and stores it into the matching
 * MyViewHolder field, then clears those fields on unbind. The constructor does every lookup at
 * once, and ButterKnife's required lookups throw when an id is absent or a view has the wrong
 * type. The binding can be unbound only once.
 */
package net.norlador.air.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tubb.smrv.SwipeHorizontalMenuLayout;

import net.norlador.air.R;

public class PassengerInfoAdapter$MyViewHolder_ViewBinding<T extends PassengerInfoAdapter.MyViewHolder>
        implements Unbinder {
    protected T target;

    public PassengerInfoAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mSwipeMenuView = finder.findRequiredViewAsType(source, R.id.view_swipe_menu, "field 'mSwipeMenuView'",
                SwipeHorizontalMenuLayout.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMobile = finder.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvIdentity = finder.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
        // The delete control is bound as a plain View, so any widget type at that id is accepted.
        target.mBtnDelect = finder.findRequiredView(source, R.id.smMenuViewRight, "field 'mBtnDelect'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding clears exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSwipeMenuView = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvIdentity = null;
        target.mBtnDelect = null;

        // Nulling the reference marks this binding as spent, which the check above relies on.
        this.target = null;
    }
}
