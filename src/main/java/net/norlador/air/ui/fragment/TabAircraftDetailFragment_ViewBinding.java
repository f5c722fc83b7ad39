/*
 * Binds each view of the aircraft detail tab to its field on a TabAircraftDetailFragment. The
 * constructor resolves every id through the Finder, and each lookup is required, so a missing view
 * fails at bind time rather than later. unbind nulls the same fields and drops the target, so that
 * after the fragment's view is destroyed it holds no views.
 */
package net.norlador.air.ui.fragment;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import net.norlador.air.R;

@SuppressWarnings("unchecked")
public class TabAircraftDetailFragment_ViewBinding<T extends TabAircraftDetailFragment> implements Unbinder {
  protected T target;

  /**
   * The target is kept so unbind can clear its fields; the finder and source are only used during
   * construction.
   */
  public TabAircraftDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // This lookup has no type argument because mEmptyData is declared as a plain View, so no cast
    // is needed.
    target.mEmptyData = finder.findRequiredView(source, R.id.empty_data_layout, "field 'mEmptyData'");
    target.mLlAircraftDetailHelicopterLayout = finder.findRequiredViewAsType(source, R.id.ll_aircraft_detail_helicopter_layout, "field 'mLlAircraftDetailHelicopterLayout'", LinearLayout.class);
    target.mTvAircraftDetailMaxFlyway = finder.findRequiredViewAsType(source, R.id.tv_aircraft_detail_max_flyway, "field 'mTvAircraftDetailMaxFlyway'", TextView.class);
    target.mTvAircraftDetailLoadCount = finder.findRequiredViewAsType(source, R.id.tv_aircraft_detail_load_count, "field 'mTvAircraftDetailLoadCount'", TextView.class);
    target.mTvAircraftDetailSeatCount = finder.findRequiredViewAsType(source, R.id.tv_aircraft_detail_seat_count, "field 'mTvAircraftDetailSeatCount'", TextView.class);
    target.mTvAircraftDetailBedCount = finder.findRequiredViewAsType(source, R.id.tv_aircraft_detail_bed_count, "field 'mTvAircraftDetailBedCount'", TextView.class);
    target.mLlAircraftDetailPlaneLayout = finder.findRequiredViewAsType(source, R.id.ll_aircraft_detail_plane_layout, "field 'mLlAircraftDetailPlaneLayout'", LinearLayout.class);
    target.mTvAircraftDetailHelicopterSetCount = finder.findRequiredViewAsType(source, R.id.tv_aircraft_detail_helicopter_set_count, "field 'mTvAircraftDetailHelicopterSetCount'", TextView.class);
    // The empty-data text view is bound even though the detail fragment never writes to it.
    target.mEmptyDataTextView = finder.findRequiredViewAsType(source, R.id.empty_data_text_view, "field 'mEmptyDataTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already released, and a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mEmptyData = null;
    target.mLlAircraftDetailHelicopterLayout = null;
    target.mTvAircraftDetailMaxFlyway = null;
    target.mTvAircraftDetailLoadCount = null;
    target.mTvAircraftDetailSeatCount = null;
    target.mTvAircraftDetailBedCount = null;
    target.mLlAircraftDetailPlaneLayout = null;
    target.mTvAircraftDetailHelicopterSetCount = null;
    target.mEmptyDataTextView = null;

    // Clearing the target makes any further unbind call hit the check above.
    this.target = null;
  }
}
