/*
 * Wires the views of AirTransTabProductFragment's layout into the fragment's fields and routes
 * clicks on five of them to its onViewClicked method. The constructor looks up each required view
 * in source through the Finder and casts it to the field's type. For each clickable view it also
 * keeps the view in a private field and attaches a DebouncingOnClickListener. unbind reverses
 * this: it nulls the target's fields, removes the listeners from the kept views and drops the
 * target, so each binding can be unbound once.
 */
package net.norlador.air.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.norlador.air.R;

/**
 * Typed as the generic T so a subclass of the fragment can use the same binding; the description
 * strings given to the Finder label the field, and where present the method, being bound.
 */
public class AirTransTabProductFragment_ViewBinding<T extends AirTransTabProductFragment> implements Unbinder {
  protected T target;

  /**
   * The five View fields keep the clickable views so unbind can still reach them to remove their
   * listeners after the target's own fields have been set to null.
   */
  private View view2131690572;

  private View view2131690217;

  private View view2131690219;

  private View view2131690223;

  private View view2131690225;

  /**
   * target is final because the anonymous listeners capture it; every doClick passes the clicked
   * view on, so onViewClicked has to tell the five click sources apart by the view it receives.
   */
  public AirTransTabProductFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivAirTransSelectedCompanyIcon = finder.findRequiredViewAsType(source, R.id.iv_AirTrans_selected_company_icon, "field 'ivAirTransSelectedCompanyIcon'", ImageView.class);
    target.tvAirTransSelectedCompanyName = finder.findRequiredViewAsType(source, R.id.tv_air_trans_selected_company_name, "field 'tvAirTransSelectedCompanyName'", TextView.class);
    // A view that is both a field and a click source is looked up once as a plain View and then
    // cast for the field, so the listener goes on the same instance the field holds.
    View view = finder.findRequiredView(source, R.id.tv_airTransOrderDetail_seeSelectedDetails, "field 'tvAirTransOrderDetailSeeSelectedDetails' and method 'onViewClicked'");
    target.tvAirTransOrderDetailSeeSelectedDetails = finder.castView(view, R.id.tv_airTransOrderDetail_seeSelectedDetails, "field 'tvAirTransOrderDetailSeeSelectedDetails'", TextView.class);
    view2131690572 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlowLayout = finder.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.tvAirTransDate = finder.findRequiredViewAsType(source, R.id.tv_air_trans_date, "field 'tvAirTransDate'", TextView.class);
    // The local view variable is reused for each clickable view; its value is saved into the
    // matching private field before it is overwritten.
    view = finder.findRequiredView(source, R.id.rl_airTransOrderDetail_selectFlyDate, "field 'rlAirTransOrderDetailSelectFlyDate' and method 'onViewClicked'");
    target.rlAirTransOrderDetailSelectFlyDate = finder.castView(view, R.id.rl_airTransOrderDetail_selectFlyDate, "field 'rlAirTransOrderDetailSelectFlyDate'", RelativeLayout.class);
    view2131690217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAirTransTimeInfo = finder.findRequiredViewAsType(source, R.id.tv_air_trans_time_info, "field 'tvAirTransTimeInfo'", TextView.class);
    target.ivTimeDuringArrows = finder.findRequiredViewAsType(source, R.id.iv_timeDuringArrows, "field 'ivTimeDuringArrows'", ImageView.class);
    target.tvAirTransTime = finder.findRequiredViewAsType(source, R.id.tv_air_trans_time, "field 'tvAirTransTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_airTransOrderDetail_selectFlyTime, "field 'rlAirTransOrderDetailSelectFlyTime' and method 'onViewClicked'");
    target.rlAirTransOrderDetailSelectFlyTime = finder.castView(view, R.id.rl_airTransOrderDetail_selectFlyTime, "field 'rlAirTransOrderDetailSelectFlyTime'", RelativeLayout.class);
    view2131690219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAirTransOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_price, "field 'tvAirTransOrderPrice'", TextView.class);
    // The reduce and plus controls share onViewClicked with the detail link and the date and time
    // rows; all five listeners call the same method.
    view = finder.findRequiredView(source, R.id.tv_air_trans_order_count_reduce, "field 'tvAirTransOrderCountReduce' and method 'onViewClicked'");
    target.tvAirTransOrderCountReduce = finder.castView(view, R.id.tv_air_trans_order_count_reduce, "field 'tvAirTransOrderCountReduce'", TextView.class);
    view2131690223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAirTransOrderCount = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_count, "field 'tvAirTransOrderCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_air_trans_order_count_plus, "field 'tvAirTransOrderCountPlus' and method 'onViewClicked'");
    target.tvAirTransOrderCountPlus = finder.castView(view, R.id.tv_air_trans_order_count_plus, "field 'tvAirTransOrderCountPlus'", TextView.class);
    view2131690225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAirTransOrderTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_air_trans_order_total_price, "field 'tvAirTransOrderTotalPrice'", TextView.class);
    // If any required view is missing from source or has the wrong type, the Finder throws and the
    // constructor stops before the remaining fields are set.
    target.mTvStock = finder.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind throw IllegalStateException instead of clearing
    // everything again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAirTransSelectedCompanyIcon = null;
    target.tvAirTransSelectedCompanyName = null;
    target.tvAirTransOrderDetailSeeSelectedDetails = null;
    target.mFlowLayout = null;
    target.tvAirTransDate = null;
    target.rlAirTransOrderDetailSelectFlyDate = null;
    target.tvAirTransTimeInfo = null;
    target.ivTimeDuringArrows = null;
    target.tvAirTransTime = null;
    target.rlAirTransOrderDetailSelectFlyTime = null;
    target.tvAirTransOrderPrice = null;
    target.tvAirTransOrderCountReduce = null;
    target.tvAirTransOrderCount = null;
    target.tvAirTransOrderCountPlus = null;
    target.tvAirTransOrderTotalPrice = null;
    target.mTvStock = null;

    // Setting each listener to null stops the views from holding the anonymous listeners, which
    // reach the fragment through target.
    view2131690572.setOnClickListener(null);
    view2131690572 = null;
    view2131690217.setOnClickListener(null);
    view2131690217 = null;
    view2131690219.setOnClickListener(null);
    view2131690219 = null;
    view2131690223.setOnClickListener(null);
    view2131690223 = null;
    view2131690225.setOnClickListener(null);
    view2131690225 = null;

    // target is cleared last, so the check at the top rejects any later call.
    this.target = null;
  }
}
