/*
 * Binds the product fragment's views from source into the target's fields and sends taps on five
 * of them to the target's onViewClicked. The constructor looks up each view by resource id and
 * casts it to the field's type. It also keeps each clickable view in a private field so its
 * listener can be removed later. unbind reverses this: it nulls every target field, detaches the
 * five listeners and drops target, so it can succeed only once per binding.
 */
package net.norlador.air.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.norlador.air.R;

public class TabProductFragment_ViewBinding<T extends TabProductFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the four view fields below
   * serve the same purpose for their views.
   */
  private View view2131690572;

  private View view2131690171;

  private View view2131690172;

  private View view2131689981;

  private View view2131689983;

  /**
   * Each required lookup fails if the id is missing from source or the view has the wrong type,
   * and the quoted description names the field, and the method if any, in that failure. Clickable
   * views are fetched untyped first so the same View can be cast for the field and also stored for
   * unbinding.
   */
  public TabProductFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivAirTransSelectedCompanyIcon = finder.findRequiredViewAsType(source, R.id.iv_AirTrans_selected_company_icon, "field 'ivAirTransSelectedCompanyIcon'", ImageView.class);
    target.tvAirTransSelectedCompanyName = finder.findRequiredViewAsType(source, R.id.tv_air_trans_selected_company_name, "field 'tvAirTransSelectedCompanyName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_airTransOrderDetail_seeSelectedDetails, "field 'tvAirTransOrderDetailSeeSelectedDetails' and method 'onViewClicked'");
    target.tvAirTransOrderDetailSeeSelectedDetails = finder.castView(view, R.id.tv_airTransOrderDetail_seeSelectedDetails, "field 'tvAirTransOrderDetailSeeSelectedDetails'", TextView.class);
    view2131690572 = view;
    // Every clickable view shares onViewClicked, so the target must tell taps apart by the view it
    // receives, for example by its id. The debouncing listener ignores further clicks until a
    // posted reset runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlowLayout = finder.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    view = finder.findRequiredView(source, R.id.tv_air_trans_date, "field 'tvAirTransDate' and method 'onViewClicked'");
    target.tvAirTransDate = finder.castView(view, R.id.tv_air_trans_date, "field 'tvAirTransDate'", TextView.class);
    view2131690171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_air_trans_time, "field 'tvAirTransTime' and method 'onViewClicked'");
    target.tvAirTransTime = finder.castView(view, R.id.tv_air_trans_time, "field 'tvAirTransTime'", TextView.class);
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_count_reduce, "field 'tvOrderCountReduce' and method 'onViewClicked'");
    target.tvOrderCountReduce = finder.castView(view, R.id.tv_count_reduce, "field 'tvOrderCountReduce'", TextView.class);
    view2131689981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderCount = finder.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_count_plus, "field 'tvCountPlus' and method 'onViewClicked'");
    target.tvCountPlus = finder.castView(view, R.id.tv_count_plus, "field 'tvCountPlus'", TextView.class);
    view2131689983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCompanyName = finder.findRequiredViewAsType(source, R.id.tv_air_trans_air_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvTotPic = finder.findRequiredViewAsType(source, R.id.tv_tot_pic, "field 'mTvTotPic'", TextView.class);
    target.mTvStock = finder.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already cleared and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAirTransSelectedCompanyIcon = null;
    target.tvAirTransSelectedCompanyName = null;
    target.tvAirTransOrderDetailSeeSelectedDetails = null;
    target.mFlowLayout = null;
    target.tvAirTransDate = null;
    target.tvAirTransTime = null;
    target.tvOrderPrice = null;
    target.tvOrderCountReduce = null;
    target.tvOrderCount = null;
    target.tvCountPlus = null;
    target.mTvCompanyName = null;
    target.mTvTotPic = null;
    target.mTvStock = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // anonymous listeners, which capture target.
    view2131690572.setOnClickListener(null);
    view2131690572 = null;
    view2131690171.setOnClickListener(null);
    view2131690171 = null;
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131689981.setOnClickListener(null);
    view2131689981 = null;
    view2131689983.setOnClickListener(null);
    view2131689983 = null;

    // Clearing target last is what makes a repeat unbind hit the check above.
    this.target = null;
  }
}
