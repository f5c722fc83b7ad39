/*
 * Connects AirJetFerryFlightsFragment's annotated fields to views found in source, hooks the close
 * icon to onViewClicked, and reverses all of it in unbind. The binding holds the target until
 * unbind, and unbind may run only once.
 */
package net.norlador.air.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;
import net.norlador.air.widget.tablayout.InertiaScrollView;
import net.norlador.air.widget.tablayout.NoScrollRecyclerView;

public class AirJetFerryFlightsFragment_ViewBinding<T extends AirJetFerryFlightsFragment> implements Unbinder {
  protected T target;

  private View imgClosedView;

  public AirJetFerryFlightsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rvFerryFlights = finder.findRequiredViewAsType(source, R.id.rv_ferry_flights, "field 'rvFerryFlights'", NoScrollRecyclerView.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'", PtrFrameLayout.class);
    target.rvHisFerryFlights = finder.findRequiredViewAsType(source, R.id.rv_his_ferry_flights, "field 'rvHisFerryFlights'", NoScrollRecyclerView.class);
    target.svFerryFlightsRoot = finder.findRequiredViewAsType(source, R.id.sv_his_ferry_flights_root, "field 'svFerryFlightsRoot'", InertiaScrollView.class);
    // img_closed is both a field and a click target. The view is looked up once, kept in
    // imgClosedView for unbind, then cast for the field.
    view = finder.findRequiredView(source, R.id.img_closed, "field 'imgClosed' and method 'onViewClicked'");
    target.imgClosed = finder.castView(view, R.id.img_closed, "field 'imgClosed'", ImageView.class);
    imgClosedView = view;
    // Butter Knife's debouncing listener filters out repeated taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lyTishi = finder.findRequiredViewAsType(source, R.id.ly_tishi, "field 'lyTishi'", LinearLayout.class);
    target.mNoNetwork = finder.findRequiredViewAsType(source, R.id.no_network_layout, "field 'mNoNetwork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFerryFlights = null;
    target.mPtrFrame = null;
    target.rvHisFerryFlights = null;
    target.svFerryFlightsRoot = null;
    target.imgClosed = null;
    target.lyTishi = null;
    target.mNoNetwork = null;

    // Removing the listener means the close view no longer refers back to the fragment after
    // unbinding.
    imgClosedView.setOnClickListener(null);
    imgClosedView = null;

    this.target = null;
  }
}
