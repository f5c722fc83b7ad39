/*
 * Creates a MakeTransOrderActivity_ViewBinding for the target and source; that object binds in its
 * constructor and is returned as the Unbinder.
 */
package net.norlador.air.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MakeTransOrderActivity_ViewBinder implements ViewBinder<MakeTransOrderActivity> {
	@Override
	public Unbinder bind(Finder finder, MakeTransOrderActivity target, Object source) {
		return new MakeTransOrderActivity_ViewBinding<>(target, finder, source);
	}
}
