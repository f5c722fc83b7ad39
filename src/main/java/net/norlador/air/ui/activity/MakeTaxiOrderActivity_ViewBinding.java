/*
 * Connects the views of a MakeTaxiOrderActivity layout to the activity's fields and sends clicks
 * on five of them back to the activity. The constructor finds each view by resource id through a
 * ButterKnife Finder, casts it to the field's type and stores it on the target. Clickable views
 * are also kept in private fields so that their listeners can be removed later. unbind is meant to
 * run once after construction: it clears the target's 27 view fields, detaches the 5 listeners and
 * releases the target.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import ch.ielse.view.SwitchView;

import net.norlador.air.R;
import net.norlador.air.widget.tablayout.NoScrollGridView;
import net.norlador.air.widget.tablayout.NoScrollListView;

/**
 * The generic bound lets this binding serve MakeTaxiOrderActivity or any subclass, with target
 * typed as that subclass.
 */
public class MakeTaxiOrderActivity_ViewBinding<T extends MakeTaxiOrderActivity> implements Unbinder {
	/**
	 * Set from construction until unbind, which uses null here to mark that the bindings were
	 * already cleared.
	 */
	protected T target;

	/**
	 * These five views each carry a listener that captures target, and they are held only so that
	 * unbind can detach those listeners.
	 */
	private View confirmView;
	private View titleBarBlueBackView;
	private View titleBarBlueMoreView;
	private View airCompanyView;
	private View rulesView;

	/**
	 * A required view that is missing from source, or that has the wrong class, makes the Finder
	 * throw with the quoted description in its message. Fields assigned before that point stay
	 * set, so the target can be left partly bound.
	 */
	public MakeTaxiOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		// findRequiredView followed by castView is used here instead of findRequiredViewAsType
		// because the raw View must be kept and given a listener.
		view = finder.findRequiredView(source, R.id.tv_make_trans_order_confirm, "field 'tvMakeTransOrderConfirm' and method 'onViewClicked'");
		target.tvMakeTransOrderConfirm = finder.castView(view, R.id.tv_make_trans_order_confirm, "field 'tvMakeTransOrderConfirm'", TextView.class);
		confirmView = view;
		// DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
		// thread, so a quick double tap on confirm reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// All five clickable views call the same onViewClicked and pass it the clicked
				// View, which is the only hint of which view was tapped.
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack' and method 'onViewClicked'");
		target.ivTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
		titleBarBlueBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// Views that only need a typed field use findRequiredViewAsType, which finds and casts in
		// one call and keeps no raw reference.
		target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
		view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore' and method 'onViewClicked'");
		target.ivTitleBarBlueMore = finder.castView(view, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
		titleBarBlueMoreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.tvMakeTransOrderFlyTime = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_fly_time, "field 'tvMakeTransOrderFlyTime'", TextView.class);
		target.tvMakeTransOrderName = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_name, "field 'tvMakeTransOrderName'", TextView.class);
		view = finder.findRequiredView(source, R.id.tv_make_trans_order_air_company, "field 'tvMakeTransOrderAirCompany' and method 'onViewClicked'");
		target.tvMakeTransOrderAirCompany = finder.castView(view, R.id.tv_make_trans_order_air_company, "field 'tvMakeTransOrderAirCompany'", TextView.class);
		airCompanyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.tvMakeTransOrderPassenger = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_passenger, "field 'tvMakeTransOrderPassenger'", TextView.class);
		target.tvMakeTransOrderPackageCount = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_package_count, "field 'tvMakeTransOrderPackageCount'", TextView.class);
		target.tvMakeTransOrderPackageName = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_package_name, "field 'tvMakeTransOrderPackageName'", TextView.class);
		target.tvMakeTransOrderTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_total_price, "field 'tvMakeTransOrderTotalPrice'", TextView.class);
		// The cast is to EditText, so tvMakeTransOrderUserName must be declared as EditText or a
		// supertype.
		target.tvMakeTransOrderUserName = finder.findRequiredViewAsType(source, R.id.et_make_trans_order_user_name, "field 'tvMakeTransOrderUserName'", EditText.class);
		target.tvMakeTransOrderPhoneNum = finder.findRequiredViewAsType(source, R.id.et_make_trans_order_phone_num, "field 'tvMakeTransOrderPhoneNum'", EditText.class);
		target.etMakeTransOrderNote = finder.findRequiredViewAsType(source, R.id.et_make_trans_order_note, "field 'etMakeTransOrderNote'", EditText.class);
		target.tvMakeTransOrderReadRule = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_read_rule, "field 'tvMakeTransOrderReadRule'", TextView.class);
		target.tvMakeTransOrderPointToMoney = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_point_to_money, "field 'tvMakeTransOrderPointToMoney'", TextView.class);
		target.switchView = finder.findRequiredViewAsType(source, R.id.sv_air_trans_order_detail_point_to_money, "field 'switchView'", SwitchView.class);
		target.svMakeOrderRules = finder.findRequiredViewAsType(source, R.id.sv_make_order_rules, "field 'svMakeOrderRules'", CheckBox.class);
		target.gvPassenger = finder.findRequiredViewAsType(source, R.id.gv_make_trans_order_passengers, "field 'gvPassenger'", NoScrollGridView.class);
		target.lvPassenger = finder.findRequiredViewAsType(source, R.id.lv_make_trans_order_passengers, "field 'lvPassenger'", NoScrollListView.class);
		target.edtEmail = finder.findRequiredViewAsType(source, R.id.et_make_trans_order_email, "field 'edtEmail'", EditText.class);
		view = finder.findRequiredView(source, R.id.tv_make_trans_order_rules, "field 'tvDisclaimer' and method 'onViewClicked'");
		target.tvDisclaimer = finder.castView(view, R.id.tv_make_trans_order_rules, "field 'tvDisclaimer'", TextView.class);
		rulesView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.imgOrder = finder.findRequiredViewAsType(source, R.id.img_order, "field 'imgOrder'", ImageView.class);
		target.lyTravelDetail = finder.findRequiredViewAsType(source, R.id.ly_travel_detail, "field 'lyTravelDetail'", LinearLayout.class);
		target.tvMakeTransOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_make_trans_order_price, "field 'tvMakeTransOrderPrice'", TextView.class);
		target.mTvCourseOrderTitlr = finder.findRequiredViewAsType(source, R.id.course_order_title_view, "field 'mTvCourseOrderTitlr'", TextView.class);
		target.mLyorderDetail = finder.findRequiredViewAsType(source, R.id.ly_order_detail, "field 'mLyorderDetail'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind, or any call after the target was cleared, throws here before any view
		// is touched, so no listener is removed twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the 27 fields drops the activity's references to the layout's views, and code
		// that reads them after unbinding sees null.
		target.tvMakeTransOrderConfirm = null;
		target.ivTitleBarBlueBack = null;
		target.tvTitleBarBlueName = null;
		target.ivTitleBarBlueMore = null;
		target.tvMakeTransOrderFlyTime = null;
		target.tvMakeTransOrderName = null;
		target.tvMakeTransOrderAirCompany = null;
		target.tvMakeTransOrderPassenger = null;
		target.tvMakeTransOrderPackageCount = null;
		target.tvMakeTransOrderPackageName = null;
		target.tvMakeTransOrderTotalPrice = null;
		target.tvMakeTransOrderUserName = null;
		target.tvMakeTransOrderPhoneNum = null;
		target.etMakeTransOrderNote = null;
		target.tvMakeTransOrderReadRule = null;
		target.tvMakeTransOrderPointToMoney = null;
		target.switchView = null;
		target.svMakeOrderRules = null;
		target.gvPassenger = null;
		target.lvPassenger = null;
		target.edtEmail = null;
		target.tvDisclaimer = null;
		target.imgOrder = null;
		target.lyTravelDetail = null;
		target.tvMakeTransOrderPrice = null;
		target.mTvCourseOrderTitlr = null;
		target.mLyorderDetail = null;

		// Each anonymous listener holds target, so it is removed here; otherwise a view that stays
		// alive would keep the activity reachable.
		confirmView.setOnClickListener(null);
		confirmView = null;
		titleBarBlueBackView.setOnClickListener(null);
		titleBarBlueBackView = null;
		titleBarBlueMoreView.setOnClickListener(null);
		titleBarBlueMoreView = null;
		airCompanyView.setOnClickListener(null);
		airCompanyView = null;
		rulesView.setOnClickListener(null);
		rulesView = null;

		// This is set last so that the guard above trips on any later call. For example, the first
		// unbind clears 27 fields and 5 listeners, and a second call throws IllegalStateException.
		this.target = null;
	}
}
