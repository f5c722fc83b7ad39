/*
 * Binds the route list and the add view into the target, and routes taps on add and on the
 * tv_reservation_departure view to onViewClicked with the tapped view. The add view comes from one
 * lookup that serves both the field and a listener. The tv_reservation_departure view has no field
 * and is reached only through this binding. unbind clears the fields, detaches both listeners and
 * drops target.
 */
package net.norlador.air.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

/**
 * Binds AirJetRouteMoreFragment's leg list and add button, and sends clicks on add and submit to
 * onViewClicked; unbind clears the fields and detaches the listeners.
 */
public class AirJetRouteMoreFragment_ViewBinding<T extends AirJetRouteMoreFragment> implements Unbinder {
  protected T target;

  private View tvReservationDepartureView;

  private View tvZengjiaView;

  public AirJetRouteMoreFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rvRouteMore = finder.findRequiredViewAsType(source, R.id.rv_route_more, "field 'rvRouteMore'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_zengjia, "field 'tvZengjia' and method 'onViewClicked'");
    target.tvZengjia = finder.castView(view, R.id.tv_zengjia, "field 'tvZengjia'", TextView.class);
    tvZengjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler with the view, so it must tell add from
        // tv_reservation_departure by id.
        target.onViewClicked(p0);
      }
    });
    // There is no target field for this view, so unbind uses this private reference to detach it.
    view = finder.findRequiredView(source, R.id.tv_reservation_departure, "method 'onViewClicked'");
    tvReservationDepartureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRouteMore = null;
    target.tvZengjia = null;

    tvReservationDepartureView.setOnClickListener(null);
    tvReservationDepartureView = null;
    tvZengjiaView.setOnClickListener(null);
    tvZengjiaView = null;

    this.target = null;
  }
}
