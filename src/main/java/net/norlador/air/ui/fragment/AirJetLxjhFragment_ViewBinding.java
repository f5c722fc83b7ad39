/*
 * Wires the air-jet fragment's layout into its fields. The constructor looks up each required view
 * by resource id in source, casts it to the field's widget type and stores it on the target. For
 * five clickable views it also keeps a private reference and installs a debounced listener that
 * calls back into the fragment. unbind undoes this by nulling every target field, detaching the
 * five listeners and dropping the target, so it can run only once per binding.
 */
package net.norlador.air.ui.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.SegmentTabLayout;

import net.norlador.air.R;

public class AirJetLxjhFragment_ViewBinding<T extends AirJetLxjhFragment> implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind; a null here is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the four View fields below follow the same
   * pattern.
   */
  private View tvResetView;

  private View cvAirJetView;

  private View cvProvidersView;

  private View imgClosedView;

  private View rlSelectedView;

  public AirJetLxjhFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.flChange = finder.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
    target.llRouteChoose = finder.findRequiredViewAsType(source, R.id.ll_route_choose, "field 'llRouteChoose'", LinearLayout.class);
    target.rvRouteChoose = finder.findRequiredViewAsType(source, R.id.rv_route_choose, "field 'rvRouteChoose'", RecyclerView.class);
    target.tvAircraftModel = finder.findRequiredViewAsType(source, R.id.tv_aircraft_model, "field 'tvAircraftModel'", TextView.class);
    target.tvAirlineCompany = finder.findRequiredViewAsType(source, R.id.tv_airline_company, "field 'tvAirlineCompany'", TextView.class);
    // findRequiredView throws if the id is missing from source, and the description string names
    // both the field and the handler so the error says which binding failed. The raw view is cast
    // in a separate step because the uncast view is still needed afterwards to attach the
    // listener.
    View view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    // The debouncing listener filters rapid repeat taps, so one quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAircraftChoose = finder.findRequiredViewAsType(source, R.id.rv_aircraft_choose, "field 'rvAircraftChoose'", RecyclerView.class);
    target.lyContent = finder.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.cv_air_jet, "field 'cvAirJet' and method 'onViewClicked'");
    target.cvAirJet = finder.castView(view, R.id.cv_air_jet, "field 'cvAirJet'", CardView.class);
    cvAirJetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_providers, "field 'cvProviders' and method 'onViewClicked'");
    target.cvProviders = finder.castView(view, R.id.cv_providers, "field 'cvProviders'", CardView.class);
    cvProvidersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewBg is kept as a plain View, so it needs no cast step.
    target.viewBg = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.tvSelectedNum = finder.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_closed, "field 'imgClosed' and method 'onViewClicked'");
    target.imgClosed = finder.castView(view, R.id.img_closed, "field 'imgClosed'", ImageView.class);
    imgClosedView = view;
    // Unlike the other four listeners, this one calls the no-argument onViewClicked overload, so
    // the fragment is not told which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lyTishi = finder.findRequiredViewAsType(source, R.id.ly_tishi, "field 'lyTishi'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.rl_selected, "field 'rlSelected' and method 'onViewClicked'");
    target.rlSelected = finder.castView(view, R.id.rl_selected, "field 'rlSelected'", RelativeLayout.class);
    rlSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoNetwork = finder.findRequiredViewAsType(source, R.id.no_network_layout, "field 'mNoNetwork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind reaches this throw because the last step below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.flChange = null;
    target.llRouteChoose = null;
    target.rvRouteChoose = null;
    target.tvAircraftModel = null;
    target.tvAirlineCompany = null;
    target.tvReset = null;
    target.rvAircraftChoose = null;
    target.lyContent = null;
    target.cvAirJet = null;
    target.cvProviders = null;
    target.viewBg = null;
    target.tvSelectedNum = null;
    target.imgClosed = null;
    target.lyTishi = null;
    target.rlSelected = null;
    target.mNoNetwork = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the fragment.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    cvAirJetView.setOnClickListener(null);
    cvAirJetView = null;
    cvProvidersView.setOnClickListener(null);
    cvProvidersView = null;
    imgClosedView.setOnClickListener(null);
    imgClosedView = null;
    rlSelectedView.setOnClickListener(null);
    rlSelectedView = null;

    this.target = null;
  }
}
