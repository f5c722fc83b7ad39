/*
 * Lets ButterKnife bind a TabProductFragment by creating a TabProductFragment_ViewBinding for the
 * given target, finder and source, returned as its Unbinder.
 */
package net.norlador.air.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabProductFragment_ViewBinder implements ViewBinder<net.norlador.air.ui.fragment.TabProductFragment> {
    @Override
    public Unbinder bind(Finder finder, net.norlador.air.ui.fragment.TabProductFragment target, Object source) {
        return new net.norlador.air.ui.fragment.TabProductFragment_ViewBinding<>(target, finder, source);
    }
}
