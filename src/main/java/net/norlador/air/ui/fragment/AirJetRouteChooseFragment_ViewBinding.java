/*
 * Binds the route-choose fragment's layout. The constructor finds each view by id in source and
 * stores it on the target's fields. It gives the six clickable views debounced listeners that pass
 * the clicked view to onViewClicked, where the fragment switches on the id. Private copies of
 * those six views exist only so unbind can detach their listeners; unbind clears the target's
 * fields, the listeners and then the target itself, so a second call throws.
 */
package net.norlador.air.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class AirJetRouteChooseFragment_ViewBinding<T extends AirJetRouteChooseFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind treats null as its already-cleared
   * marker.
   */
  protected T target;

  private View llFlyOnView;

  private View llFlyOffView;

  private View ivChannelView;

  private View llTravelDateView;

  private View llPassengersNumView;

  private View tvReservationDepartureView;

  public AirJetRouteChooseFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvFlyOn = finder.findRequiredViewAsType(source, R.id.tv_fly_on, "field 'tvFlyOn'", TextView.class);
    // findRequiredView throws with this description if the id is absent, so a layout missing any
    // of these views fails when binding rather than later through a null field.
    View view = finder.findRequiredView(source, R.id.ll_fly_on, "field 'llFlyOn' and method 'onViewClicked'");
    target.llFlyOn = finder.castView(view, R.id.ll_fly_on, "field 'llFlyOn'", LinearLayout.class);
    llFlyOnView = view;
    // Each listener passes on the clicked view itself, which the fragment needs because one
    // onViewClicked handles all six ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFlyOff = finder.findRequiredViewAsType(source, R.id.tv_fly_off, "field 'tvFlyOff'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_fly_off, "field 'llFlyOff' and method 'onViewClicked'");
    target.llFlyOff = finder.castView(view, R.id.ll_fly_off, "field 'llFlyOff'", LinearLayout.class);
    llFlyOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The swap icon is clickable too and goes through the same handler as the rows.
    view = finder.findRequiredView(source, R.id.iv_channel, "field 'ivChannel' and method 'onViewClicked'");
    target.ivChannel = finder.castView(view, R.id.iv_channel, "field 'ivChannel'", ImageView.class);
    ivChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTravelDate = finder.findRequiredViewAsType(source, R.id.tv_travel_date, "field 'tvTravelDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_travel_date, "field 'llTravelDate' and method 'onViewClicked'");
    target.llTravelDate = finder.castView(view, R.id.ll_travel_date, "field 'llTravelDate'", LinearLayout.class);
    llTravelDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPassengersNum = finder.findRequiredViewAsType(source, R.id.tv_passengers_num, "field 'tvPassengersNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_passengers_num, "field 'llPassengersNum' and method 'onViewClicked'");
    target.llPassengersNum = finder.castView(view, R.id.ll_passengers_num, "field 'llPassengersNum'", LinearLayout.class);
    llPassengersNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit text view is both a bound field and a click source, so it needs the
    // find-then-cast pair rather than a single typed lookup.
    view = finder.findRequiredView(source, R.id.tv_reservation_departure, "field 'tvReservationDeparture' and method 'onViewClicked'");
    target.tvReservationDeparture = finder.castView(view, R.id.tv_reservation_departure, "field 'tvReservationDeparture'", TextView.class);
    tvReservationDepartureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // svRoot has no listener, so a single typed lookup is enough.
    target.svRoot = finder.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, since the final step nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFlyOn = null;
    target.llFlyOn = null;
    target.tvFlyOff = null;
    target.llFlyOff = null;
    target.ivChannel = null;
    target.tvTravelDate = null;
    target.llTravelDate = null;
    target.tvPassengersNum = null;
    target.llPassengersNum = null;
    target.tvReservationDeparture = null;
    target.svRoot = null;

    // Detaching each listener before nulling the reference stops the views from keeping the
    // listeners, and through them the fragment, reachable.
    llFlyOnView.setOnClickListener(null);
    llFlyOnView = null;
    llFlyOffView.setOnClickListener(null);
    llFlyOffView = null;
    ivChannelView.setOnClickListener(null);
    ivChannelView = null;
    llTravelDateView.setOnClickListener(null);
    llTravelDateView = null;
    llPassengersNumView.setOnClickListener(null);
    llPassengersNumView = null;
    tvReservationDepartureView.setOnClickListener(null);
    tvReservationDepartureView = null;

    this.target = null;
  }
}
