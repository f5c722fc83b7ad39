/*
 * Looks up five views in source. Three become target fields (the detail button, the title text and
 * the Baidu MapView), and three forward taps to onViewClicked; the detail button does both.
 * Listener views are also held here, so unbind can detach them after the target fields are nulled.
 * A second unbind throws.
 */
package net.norlador.air.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;

import net.norlador.air.R;

/**
 * Binds FlyTaxiFragment's detail button, title and map view, and sends clicks on the detail,
 * add-point and more buttons to onViewClicked; unbind clears the fields and detaches the
 * listeners.
 */
public class FlyTaxiFragment_ViewBinding<T extends FlyTaxiFragment> implements Unbinder {
  protected T target;

  private View btJumpToDetailView;

  private View ivMapLocListAddPointView;

  private View ivTitleBarBlueMoreView;

  public FlyTaxiFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Found once, then cast to Button for the field and reused for the listener, so the view at
    // this id must be a Button.
    view = finder.findRequiredView(source, R.id.bt_map_loc_list_to_loc_detail, "field 'btJumpToDetail' and method 'onViewClicked'");
    target.btJumpToDetail = finder.castView(view, R.id.bt_map_loc_list_to_loc_detail, "field 'btJumpToDetail'", Button.class);
    btJumpToDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleName'", TextView.class);
    // The map view is bound like any other view, and nothing here starts or stops it.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    // The add-point and more icons have no target fields, so these private references are their
    // only handles.
    view = finder.findRequiredView(source, R.id.iv_map_loc_list_add_point, "method 'onViewClicked'");
    ivMapLocListAddPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "method 'onViewClicked'");
    ivTitleBarBlueMoreView = view;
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

    target.btJumpToDetail = null;
    target.tvTitleName = null;
    target.mMapView = null;

    // Each kept view drops its listener before its reference is cleared, so no listener keeps the
    // fragment reachable through the captured target.
    btJumpToDetailView.setOnClickListener(null);
    btJumpToDetailView = null;
    ivMapLocListAddPointView.setOnClickListener(null);
    ivMapLocListAddPointView = null;
    ivTitleBarBlueMoreView.setOnClickListener(null);
    ivTitleBarBlueMoreView = null;

    this.target = null;
  }
}
