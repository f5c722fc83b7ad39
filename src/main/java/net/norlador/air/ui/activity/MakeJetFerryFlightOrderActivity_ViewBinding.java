/*
 * Connects the views of a MakeJetFerryFlightOrderActivity layout to its fields and click handler,
 * and later undoes that link. The constructor looks up each view by ID in source through the
 * Finder and assigns twenty-nine fields on the target. Seven of those views also get a debouncing
 * click listener that forwards to target.onViewClicked. Every clickable view is also a target
 * field, but this class keeps its own copy of each, because unbind nulls the target's fields
 * before it detaches the listeners. unbind may run only once, after the constructor has finished.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class MakeJetFerryFlightOrderActivity_ViewBinding<T extends MakeJetFerryFlightOrderActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which the check in unbind relies on.
   */
  protected T target;

  /**
   * These seven private Views mirror the clickable target fields. They exist so unbind can still
   * remove the listeners after those fields are nulled.
   */
  private View ivTitleBarBlueBack;

  private View ivTitleBarBlueMore;

  private View tvConfirm;

  private View tvCountReduce;

  private View tvCountPlus;

  private View ivShare;

  private View tvMakeTransOrderRules;

  /**
   * Lookups run in the order written. A missing ID or a wrong view type throws with the
   * description string, which leaves the earlier fields set and the later ones unset, and no
   * Unbinder is returned to clear them.
   */
  public MakeJetFerryFlightOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click source, the view is fetched once untyped and
    // cast to ImageView for the field. The same instance is then stored here and given the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack' and method 'onViewClicked'");
    target.ivTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    ivTitleBarBlueBack = view;
    // All seven listeners call the same onViewClicked with the tapped view, so that method must
    // branch on the view's ID. The debouncing base ignores a repeat tap that arrives before the
    // previous click's re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore' and method 'onViewClicked'");
    target.ivTitleBarBlueMore = finder.castView(view, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
    ivTitleBarBlueMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFerryFlightOrderDetailFlyTime = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_detail_fly_time, "field 'tvFerryFlightOrderDetailFlyTime'", TextView.class);
    target.ivFerryFlightOrderDetailAirCompanyIcon = finder.findRequiredViewAsType(source, R.id.iv_ferry_flight_order_detail_air_company_icon, "field 'ivFerryFlightOrderDetailAirCompanyIcon'", ImageView.class);
    target.tvFerryFlightOrderDetailTotalSets = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_detail_total_sets, "field 'tvFerryFlightOrderDetailTotalSets'", TextView.class);
    target.tvFerryFlightOrderDetailType = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_detail_type, "field 'tvFerryFlightOrderDetailType'", TextView.class);
    target.tvFerryFlightOrderTotalTypePriceTop = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_total_type_price_top, "field 'tvFerryFlightOrderTotalTypePriceTop'", TextView.class);
    // Reduce and plus both go to onViewClicked. The binding only delivers the tapped view, so any
    // change to the count shown in tvOrderCount happens in the activity.
    view = finder.findRequiredView(source, R.id.tv_count_reduce, "field 'tvCountReduce' and method 'onViewClicked'");
    target.tvCountReduce = finder.castView(view, R.id.tv_count_reduce, "field 'tvCountReduce'", TextView.class);
    tvCountReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderCount = finder.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_count_plus, "field 'tvCountPlus' and method 'onViewClicked'");
    target.tvCountPlus = finder.castView(view, R.id.tv_count_plus, "field 'tvCountPlus'", TextView.class);
    tvCountPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFerryFlightOrderTotalTypePriceMiddle = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_total_type_price_middle, "field 'tvFerryFlightOrderTotalTypePriceMiddle'", TextView.class);
    target.tvFerryFlightOrderTotalTypePriceTitle = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_total_type_price_title, "field 'tvFerryFlightOrderTotalTypePriceTitle'", TextView.class);
    target.llFerryFlightOrderTotalPriceLayout = finder.findRequiredViewAsType(source, R.id.ll_ferry_flight_order_total_price_layout, "field 'llFerryFlightOrderTotalPriceLayout'", LinearLayout.class);
    // Despite the tv prefix, this field and the next are looked up as EditText. The layout must
    // provide an EditText or a subclass at both IDs, or construction fails.
    target.tvFerryFlightOrderDetailUserName = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_detail_user_name, "field 'tvFerryFlightOrderDetailUserName'", EditText.class);
    target.tvFerryFlightOrderDetailUserPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_detail_user_phone_num, "field 'tvFerryFlightOrderDetailUserPhoneNum'", EditText.class);
    target.edtFerryFlightOrderDetailRemark = finder.findRequiredViewAsType(source, R.id.edt_ferry_flight_order_detail_remark, "field 'edtFerryFlightOrderDetailRemark'", EditText.class);
    target.lyAppearances = finder.findRequiredViewAsType(source, R.id.ly_appearances, "field 'lyAppearances'", LinearLayout.class);
    // The view at the rules ID must be a CheckBox or construction fails.
    target.svMakeOrderRules = finder.findRequiredViewAsType(source, R.id.sv_make_order_rules, "field 'svMakeOrderRules'", CheckBox.class);
    target.edEmail = finder.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    // The field name ivShare differs from the ID iv_make_ferry_share_button. The description
    // string uses the field name, so lookup errors mention ivShare.
    view = finder.findRequiredView(source, R.id.iv_make_ferry_share_button, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_make_ferry_share_button, "field 'ivShare'", ImageView.class);
    ivShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvItemFlightLegFrom = finder.findRequiredViewAsType(source, R.id.tv_item_flight_leg_from, "field 'tvItemFlightLegFrom'", TextView.class);
    target.tvItemFlightLegTo = finder.findRequiredViewAsType(source, R.id.tv_item_flight_leg_to, "field 'tvItemFlightLegTo'", TextView.class);
    target.tvFerryFlightOrderDetailPackageName = finder.findRequiredViewAsType(source, R.id.tv_ferry_flight_order_detail_package_name, "field 'tvFerryFlightOrderDetailPackageName'", TextView.class);
    target.tvMakeTransOrderReadRule = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_read_rule, "field 'tvMakeTransOrderReadRule'", TextView.class);
    // This rules view is clickable, while tvMakeTransOrderReadRule just above is a plain field
    // with no listener.
    view = finder.findRequiredView(source, R.id.tv_make_trans_order_rules, "field 'tvMakeTransOrderRules' and method 'onViewClicked'");
    target.tvMakeTransOrderRules = finder.castView(view, R.id.tv_make_trans_order_rules, "field 'tvMakeTransOrderRules'", TextView.class);
    tvMakeTransOrderRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup and runs after all seven listeners are attached. If this ID is
    // missing, those listeners are already set and hold target.
    target.rlMakeFerryRoot = finder.findRequiredViewAsType(source, R.id.rl_make_ferry_root, "field 'rlMakeFerryRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the null check and the clearing below use one reference.
    T target = this.target;
    // A repeated unbind throws here before it can reach the private view copies, which were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all twenty-nine fields the constructor assigned, including the seven clickable ones.
    // Those views stay reachable through this class's own copies for the steps below.
    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;
    target.tvSave = null;
    target.tvConfirm = null;
    target.tvFerryFlightOrderDetailFlyTime = null;
    target.ivFerryFlightOrderDetailAirCompanyIcon = null;
    target.tvFerryFlightOrderDetailTotalSets = null;
    target.tvFerryFlightOrderDetailType = null;
    target.tvFerryFlightOrderTotalTypePriceTop = null;
    target.tvCountReduce = null;
    target.tvOrderCount = null;
    target.tvCountPlus = null;
    target.tvFerryFlightOrderTotalTypePriceMiddle = null;
    target.tvFerryFlightOrderTotalTypePriceTitle = null;
    target.llFerryFlightOrderTotalPriceLayout = null;
    target.tvFerryFlightOrderDetailUserName = null;
    target.tvFerryFlightOrderDetailUserPhoneNum = null;
    target.edtFerryFlightOrderDetailRemark = null;
    target.lyAppearances = null;
    target.svMakeOrderRules = null;
    target.edEmail = null;
    target.ivShare = null;
    target.tvItemFlightLegFrom = null;
    target.tvItemFlightLegTo = null;
    target.tvFerryFlightOrderDetailPackageName = null;
    target.tvMakeTransOrderReadRule = null;
    target.tvMakeTransOrderRules = null;
    target.rlMakeFerryRoot = null;

    // Listener removal has to go through the private copies because the target fields were just
    // set to null. Calling it through target.ivTitleBarBlueBack at this point would throw
    // NullPointerException.
    ivTitleBarBlueBack.setOnClickListener(null);
    ivTitleBarBlueBack = null;
    ivTitleBarBlueMore.setOnClickListener(null);
    ivTitleBarBlueMore = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
    tvCountReduce.setOnClickListener(null);
    tvCountReduce = null;
    tvCountPlus.setOnClickListener(null);
    tvCountPlus = null;
    ivShare.setOnClickListener(null);
    ivShare = null;
    tvMakeTransOrderRules.setOnClickListener(null);
    tvMakeTransOrderRules = null;

    // Marks the binding as cleared so any later unbind throws at the check above.
    this.target = null;
  }
}
