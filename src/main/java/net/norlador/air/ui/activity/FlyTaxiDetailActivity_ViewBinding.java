/*
 * Connects FlyTaxiDetailActivity to its map, pin and order-popup views with Butter Knife. The
 * constructor resolves each ID on source through the Finder and assigns most views to fields of
 * target. It gives nine views a debouncing click listener that forwards the tap to
 * target.onViewClicked(p0). The back, more and order-confirm views get no field on target and are
 * reachable only through the private fields here. unbind nulls target's fields, detaches every
 * stored listener and then clears target, and a second call throws.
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
import net.norlador.air.widget.tablayout.NoScrollRecyclerView;

public class FlyTaxiDetailActivity_ViewBinding<T extends FlyTaxiDetailActivity> implements Unbinder {
  /**
   * Null after unbind, which is what the unbind guard checks.
   */
  protected T target;

  /**
   * These views are kept so unbind can remove their click listeners. Some of them also have fields
   * on target, which unbind nulls before reaching these.
   */
  private View btMakeTaxiOrderView;

  private View llFlyOnLayoutView;

  private View llFlyOffLayoutView;

  private View ivGetPositionView;

  private View llCenterPinLayoutView;

  private View llPopMakeOrderView;

  private View ivTitleBarBlueBackView;

  private View ivTitleBarBlueMoreView;

  private View tvPopMakeOrderConfirmView;

  /**
   * Every lookup is required. A missing ID, or a view of another class, makes the Finder throw
   * IllegalStateException with the quoted description, and fields set before that point stay
   * assigned.
   */
  public FlyTaxiDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitleName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleName'", TextView.class);
    target.tvFlyOnPlace = finder.findRequiredViewAsType(source, R.id.tv_loc_detail_fly_on_place, "field 'tvFlyOnPlace'", TextView.class);
    target.tvFlyOffPlace = finder.findRequiredViewAsType(source, R.id.tv_loc_detail_fly_off_place, "field 'tvFlyOffPlace'", TextView.class);
    target.tvPin = finder.findRequiredViewAsType(source, R.id.tv_map_loc_detail_pin, "field 'tvPin'", TextView.class);
    // The button is found as a raw View and cast for the field. The raw reference gets the
    // listener and is saved for unbind.
    view = finder.findRequiredView(source, R.id.bt_map_loc_detail_make_order, "field 'btMakeTaxiOrder' and method 'onViewClicked'");
    target.btMakeTaxiOrder = finder.castView(view, R.id.bt_map_loc_detail_make_order, "field 'btMakeTaxiOrder'", Button.class);
    btMakeTaxiOrderView = view;
    // Each listener in this class passes the clicked view, so the one onViewClicked handler
    // receives which control was tapped. The debouncing base class drops a repeat click that
    // arrives before the previous click's posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_loc_detail_fly_on_layout, "field 'llFlyOnLayout' and method 'onViewClicked'");
    target.llFlyOnLayout = finder.castView(view, R.id.ll_loc_detail_fly_on_layout, "field 'llFlyOnLayout'", LinearLayout.class);
    llFlyOnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_loc_detail_fly_off_layout, "field 'llFlyOffLayout' and method 'onViewClicked'");
    target.llFlyOffLayout = finder.castView(view, R.id.ll_loc_detail_fly_off_layout, "field 'llFlyOffLayout'", LinearLayout.class);
    llFlyOffLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_loc_detail_get_position, "field 'ivGetPosition' and method 'onViewClicked'");
    target.ivGetPosition = finder.castView(view, R.id.iv_loc_detail_get_position, "field 'ivGetPosition'", ImageView.class);
    ivGetPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCenterPin = finder.findRequiredViewAsType(source, R.id.center_view_pin, "field 'ivCenterPin'", ImageView.class);
    target.ivPinMoreIcon = finder.findRequiredViewAsType(source, R.id.iv_pin_more_icon, "field 'ivPinMoreIcon'", ImageView.class);
    // mMapView is a Baidu MapView at R.id.bmapView. This class only binds it and makes no
    // lifecycle calls on it.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.llPopListRoot = finder.findRequiredViewAsType(source, R.id.ll_pop_position_list_root, "field 'llPopListRoot'", LinearLayout.class);
    // rvPosList must be the project's NoScrollRecyclerView at this ID, or the cast throws.
    target.rvPosList = finder.findRequiredViewAsType(source, R.id.rv_pop_map_position_list, "field 'rvPosList'", NoScrollRecyclerView.class);
    // tvConfirm is bound to tv_pop_map_confirm without a listener. The clickable confirm handled
    // below is the separate tv_pop_make_order_confirm.
    target.tvConfirm = finder.findRequiredViewAsType(source, R.id.tv_pop_map_confirm, "field 'tvConfirm'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_map_loc_detail_pin, "field 'llCenterPinLayout' and method 'onViewClicked'");
    target.llCenterPinLayout = finder.castView(view, R.id.ll_map_loc_detail_pin, "field 'llCenterPinLayout'", LinearLayout.class);
    llCenterPinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPopListTitle = finder.findRequiredViewAsType(source, R.id.tv_pop_list_title, "field 'tvPopListTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_pop_make_order_root, "field 'llPopMakeOrder' and method 'onViewClicked'");
    target.llPopMakeOrder = finder.castView(view, R.id.ll_pop_make_order_root, "field 'llPopMakeOrder'", LinearLayout.class);
    llPopMakeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPopMakeOrderStart1 = finder.findRequiredViewAsType(source, R.id.tv_pop_make_order_start1, "field 'tvPopMakeOrderStart1'", TextView.class);
    target.tvPopMakeOrderStart2 = finder.findRequiredViewAsType(source, R.id.tv_pop_make_order_start2, "field 'tvPopMakeOrderStart2'", TextView.class);
    target.tvPopMakeOrderEnd1 = finder.findRequiredViewAsType(source, R.id.tv_pop_make_order_end1, "field 'tvPopMakeOrderEnd1'", TextView.class);
    target.tvPopMakeOrderEnd2 = finder.findRequiredViewAsType(source, R.id.tv_pop_make_order_end2, "field 'tvPopMakeOrderEnd2'", TextView.class);
    target.tvPopMakeOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_pop_make_order_price, "field 'tvPopMakeOrderPrice'", TextView.class);
    // Back and more are bound only for their clicks. The description names just the method and no
    // target field is set, so this class's private field is the only reference unbind has.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "method 'onViewClicked'");
    ivTitleBarBlueBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "method 'onViewClicked'");
    ivTitleBarBlueMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order-confirm button likewise gets only a listener and no field on target.
    view = finder.findRequiredView(source, R.id.tv_pop_make_order_confirm, "method 'onViewClicked'");
    tvPopMakeOrderConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      @SuppressWarnings("unchecked")
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings in three steps: null target's view fields, detach all stored listeners,
   * then clear target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, instead of dereferencing the already-nulled
    // listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only views assigned to target in the constructor are listed. Back, more and order-confirm
    // have no target field and are handled only through the listener fields.
    target.tvTitleName = null;
    target.tvFlyOnPlace = null;
    target.tvFlyOffPlace = null;
    target.tvPin = null;
    target.btMakeTaxiOrder = null;
    target.llFlyOnLayout = null;
    target.llFlyOffLayout = null;
    target.ivGetPosition = null;
    target.ivCenterPin = null;
    target.ivPinMoreIcon = null;
    target.mMapView = null;
    target.llPopListRoot = null;
    target.rvPosList = null;
    target.tvConfirm = null;
    target.llCenterPinLayout = null;
    target.tvPopListTitle = null;
    target.llPopMakeOrder = null;
    target.tvPopMakeOrderStart1 = null;
    target.tvPopMakeOrderStart2 = null;
    target.tvPopMakeOrderEnd1 = null;
    target.tvPopMakeOrderEnd2 = null;
    target.tvPopMakeOrderPrice = null;

    // Listeners capture target. Removing them keeps the views from holding the activity and from
    // forwarding clicks once unbound.
    btMakeTaxiOrderView.setOnClickListener(null);
    btMakeTaxiOrderView = null;
    llFlyOnLayoutView.setOnClickListener(null);
    llFlyOnLayoutView = null;
    llFlyOffLayoutView.setOnClickListener(null);
    llFlyOffLayoutView = null;
    ivGetPositionView.setOnClickListener(null);
    ivGetPositionView = null;
    llCenterPinLayoutView.setOnClickListener(null);
    llCenterPinLayoutView = null;
    llPopMakeOrderView.setOnClickListener(null);
    llPopMakeOrderView = null;
    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    ivTitleBarBlueMoreView.setOnClickListener(null);
    ivTitleBarBlueMoreView = null;
    tvPopMakeOrderConfirmView.setOnClickListener(null);
    tvPopMakeOrderConfirmView = null;

    // Set last, so any repeat call is caught by the guard.
    this.target = null;
  }
}
