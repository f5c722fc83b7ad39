/*
 * Binds the four views of the travel list screen (pull-to-refresh frame, recycler, no-network and
 * empty-data layouts) to the fragment's fields as soon as it is built. Each view is found in
 * source by resource id and cast to the field's type. unbind() nulls those fields and the target,
 * so a second call throws instead of clearing them again.
 */
package net.norlador.air.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;

public class AirJetHighEndTravelFragment_ViewBinding<T extends AirJetHighEndTravelFragment> implements Unbinder {
  protected T target;

  public AirJetHighEndTravelFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mFrameLayout = finder.findRequiredViewAsType(source, R.id.jet_travel_list_frame_layout, "field 'mFrameLayout'", PtrFrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.jet_travel_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoNetwork = finder.findRequiredViewAsType(source, R.id.no_network_layout, "field 'mNoNetwork'", LinearLayout.class);
    target.mEmptyData = finder.findRequiredViewAsType(source, R.id.empty_data_layout, "field 'mEmptyData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of the first unbind, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrameLayout = null;
    target.mRecyclerView = null;
    target.mNoNetwork = null;
    target.mEmptyData = null;

    this.target = null;
  }
}
