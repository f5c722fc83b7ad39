/*
 * Connects MakeJetOrderActivity's annotated fields to views found by id and routes clicks on the
 * back, more, confirm and disclaimer views to onViewClicked. The constructor does the finding and
 * casting and sets the listeners, so it must run after the layout is set. unbind reverses this in
 * a fixed order: it nulls the activity's fields, then clears the listeners through its own saved
 * view references, then drops the target. A second unbind is rejected.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;
import net.norlador.air.widget.tablayout.NoScrollListView;

public class MakeJetOrderActivity_ViewBinding<T extends MakeJetOrderActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here because unbind nulls the activity's copies before it clears
   * their listeners.
   */
  private View ivTitleBarBlueBackView;

  private View ivTitleBarBlueMoreView;

  private View tvMakeJetOrderConfirmView;

  private View tvDisclaimerView;

  public MakeJetOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view so the same reference can be cast into the field, saved, and
    // given a listener.
    View view;
    // The description string names the field and method, so a missing id produces an error that
    // says which binding failed.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack' and method 'onViewClicked'");
    target.ivTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    ivTitleBarBlueBackView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to the shared
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one call, with no saved reference or
    // listener.
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore' and method 'onViewClicked'");
    target.ivTitleBarBlueMore = finder.castView(view, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
    ivTitleBarBlueMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_make_jet_order_confirm, "field 'tvMakeJetOrderConfirm' and method 'onViewClicked'");
    target.tvMakeJetOrderConfirm = finder.castView(view, R.id.tv_make_jet_order_confirm, "field 'tvMakeJetOrderConfirm'", TextView.class);
    tvMakeJetOrderConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvFleetOrderDetailFlyWay = finder.findRequiredViewAsType(source, R.id.lv_fleet_order_detail_fly_way, "field 'lvFleetOrderDetailFlyWay'", NoScrollListView.class);
    target.tvFleetOrderDetailPassengerCount = finder.findRequiredViewAsType(source, R.id.tv_fleet_order_detail_passenger_count, "field 'tvFleetOrderDetailPassengerCount'", TextView.class);
    target.tvFleetOrderDetailAirCompanyNum = finder.findRequiredViewAsType(source, R.id.tv_fleet_order_detail_air_company_num, "field 'tvFleetOrderDetailAirCompanyNum'", TextView.class);
    target.lvFleetOrderDetailAirCompany = finder.findRequiredViewAsType(source, R.id.lv_fleet_order_detail_air_company, "field 'lvFleetOrderDetailAirCompany'", NoScrollListView.class);
    target.tvFleetOrderDetailUserName = finder.findRequiredViewAsType(source, R.id.tv_fleet_order_detail_user_name, "field 'tvFleetOrderDetailUserName'", EditText.class);
    target.tvFleetOrderDetailUserPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_fleet_order_detail_user_phone_num, "field 'tvFleetOrderDetailUserPhoneNum'", EditText.class);
    target.tvFleetOrderDetailRemark = finder.findRequiredViewAsType(source, R.id.tv_fleet_order_detail_remark, "field 'tvFleetOrderDetailRemark'", EditText.class);
    target.edEmail = finder.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_disclaimer, "field 'tvDisclaimer' and method 'onViewClicked'");
    target.tvDisclaimer = finder.castView(view, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    tvDisclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener; its checked state is only read when confirm is tapped.
    target.svMakeOrderRules = finder.findRequiredViewAsType(source, R.id.sv_make_order_rules, "field 'svMakeOrderRules'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of calling setOnClickListener on already-nulled
    // saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;
    target.tvMakeJetOrderConfirm = null;
    target.lvFleetOrderDetailFlyWay = null;
    target.tvFleetOrderDetailPassengerCount = null;
    target.tvFleetOrderDetailAirCompanyNum = null;
    target.lvFleetOrderDetailAirCompany = null;
    target.tvFleetOrderDetailUserName = null;
    target.tvFleetOrderDetailUserPhoneNum = null;
    target.tvFleetOrderDetailRemark = null;
    target.edEmail = null;
    target.tvDisclaimer = null;
    target.svMakeOrderRules = null;

    // The saved references are used because the activity's own fields were nulled just above.
    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    ivTitleBarBlueMoreView.setOnClickListener(null);
    ivTitleBarBlueMoreView = null;
    tvMakeJetOrderConfirmView.setOnClickListener(null);
    tvMakeJetOrderConfirmView = null;
    tvDisclaimerView.setOnClickListener(null);
    tvDisclaimerView = null;

    // Cleared last, so the null check at the top rejects any later unbind.
    this.target = null;
  }
}
