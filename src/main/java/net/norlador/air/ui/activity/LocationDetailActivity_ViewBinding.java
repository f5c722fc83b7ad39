/*
 * Fills LocationDetailActivity's fields with views found by id through a ButterKnife Finder and
 * sends clicks from six views to the activity's one onViewClicked, which tells them apart by the
 * clicked view's id. The map, the title and the pin views are bound as fields only, the back and
 * more buttons for clicks only, and the rest as both. unbind reverses all of it and may run once.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;

import net.norlador.air.R;

/**
 * Binds LocationDetailActivity's map, take-off/landing rows, order button, locate button and centre
 * pin, and sends clicks on the rows, the buttons and the title bar's back and more to
 * onViewClicked; unbind clears the fields and detaches the listeners.
 */
public class LocationDetailActivity_ViewBinding<T extends LocationDetailActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the binding as cleared.
   */
  protected T target;

  /**
   * These View fields keep the clickable views so that unbind can take their listeners off after
   * the activity's own fields are nulled.
   */
  private View btMakeTaxiOrderView;

  private View llFlyOnLayoutView;

  private View llFlyOffLayoutView;

  private View ivGetPositionView;

  private View ivTitleBarBlueBackView;

  private View ivTitleBarBlueMoreView;

  public LocationDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitleName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleName'", TextView.class);
    // The map view comes from the Baidu map SDK; only the reference is stored here, with no
    // listener and no lifecycle call.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    // Found once as a plain View, then cast into the field; the uncast reference is kept for
    // unbind and given the listener.
    view = finder.findRequiredView(source, R.id.ll_loc_detail_fly_on_layout, "field 'llFlyOnLayout' and method 'onViewClicked'");
    target.llFlyOnLayout = finder.castView(view, R.id.ll_loc_detail_fly_on_layout, "field 'llFlyOnLayout'", LinearLayout.class);
    llFlyOnLayoutView = view;
    // Every listener forwards the clicked view unchanged. The debouncing base class drops further
    // clicks until the main thread has handled this one, so tapping two of these views at once
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFlyOnPlace = finder.findRequiredViewAsType(source, R.id.tv_loc_detail_fly_on_place, "field 'tvFlyOnPlace'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_loc_detail_fly_off_layout, "field 'llFlyOffLayout' and method 'onViewClicked'");
    target.llFlyOffLayout = finder.castView(view, R.id.ll_loc_detail_fly_off_layout, "field 'llFlyOffLayout'", LinearLayout.class);
    llFlyOffLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFlyOffPlace = finder.findRequiredViewAsType(source, R.id.tv_loc_detail_fly_off_place, "field 'tvFlyOffPlace'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_map_loc_detail_make_order, "field 'btMakeTaxiOrder' and method 'onViewClicked'");
    target.btMakeTaxiOrder = finder.castView(view, R.id.bt_map_loc_detail_make_order, "field 'btMakeTaxiOrder'", Button.class);
    btMakeTaxiOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_loc_detail_get_position, "field 'ivGetPosition' and method 'onViewClicked'");
    target.ivGetPosition = finder.castView(view, R.id.iv_loc_detail_get_position, "field 'ivGetPosition'", ImageView.class);
    ivGetPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCenterPin = finder.findRequiredViewAsType(source, R.id.center_view_pin, "field 'ivCenterPin'", ImageView.class);
    target.tvPin = finder.findRequiredViewAsType(source, R.id.tv_map_loc_detail_pin, "field 'tvPin'", TextView.class);
    // Back and more in the title bar have no activity field, so the lookup message names only the
    // method, and the view lives only in the kept field.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "method 'onViewClicked'");
    ivTitleBarBlueBackView = view;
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
    // A second unbind throws, because target is set to null as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleName = null;
    target.mMapView = null;
    target.llFlyOnLayout = null;
    target.tvFlyOnPlace = null;
    target.llFlyOffLayout = null;
    target.tvFlyOffPlace = null;
    target.btMakeTaxiOrder = null;
    target.ivGetPosition = null;
    target.ivCenterPin = null;
    target.tvPin = null;

    // Each listener holds target, so detaching them keeps the views from holding on to the
    // activity through them.
    btMakeTaxiOrderView.setOnClickListener(null);
    btMakeTaxiOrderView = null;
    llFlyOnLayoutView.setOnClickListener(null);
    llFlyOnLayoutView = null;
    llFlyOffLayoutView.setOnClickListener(null);
    llFlyOffLayoutView = null;
    ivGetPositionView.setOnClickListener(null);
    ivGetPositionView = null;
    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    ivTitleBarBlueMoreView.setOnClickListener(null);
    ivTitleBarBlueMoreView = null;

    this.target = null;
  }
}
