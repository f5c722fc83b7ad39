/*
 * Binds AirBaiDuMapActivity's eleven view fields, including a Baidu MapView, and routes four click
 * targets to its onViewClicked. Views that take no clicks are assigned directly with
 * findRequiredViewAsType. Clickable views are found, cast, kept in a private field and given a
 * debouncing listener. unbind reverses this: it nulls the activity fields, detaches and drops the
 * four listeners, then clears target; a second call throws.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;

import net.norlador.air.R;

public class AirBaiDuMapActivity_ViewBinding<T extends AirBaiDuMapActivity> implements Unbinder {
  protected T target;

  /**
   * These four private views exist only so unbind can reach the clickable views and remove their
   * listeners.
   */
  private View llAirBaiduFlyOnView;

  private View llAirBaiduFlyOffChildView;

  private View ivAirBaiduChannelExchangeView;

  private View ivAirBaiduAppointmentFlyView;

  public AirBaiDuMapActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every lookup is required: if any id, such as view_map, is absent from the inflated layout,
    // construction fails with the quoted field name and nothing after that point is bound.
    target.mImgBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mImgBack'", ImageView.class);
    target.mService = finder.findRequiredViewAsType(source, R.id.btn_service, "field 'mService'", ImageView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Type-checked against the Baidu MapView class; a layout that puts a different view under
    // view_map fails here.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.view_map, "field 'mMapView'", MapView.class);
    target.tvAirBaiduFlyOn = finder.findRequiredViewAsType(source, R.id.tv_airBaidu_flyOn, "field 'tvAirBaiduFlyOn'", TextView.class);
    // The fly-on row takes the clicks; its text view, bound just above, has no listener.
    view = finder.findRequiredView(source, R.id.ll_airBaidu_flyOn, "field 'llAirBaiduFlyOn' and method 'onViewClicked'");
    target.llAirBaiduFlyOn = finder.castView(view, R.id.ll_airBaidu_flyOn, "field 'llAirBaiduFlyOn'", LinearLayout.class);
    llAirBaiduFlyOnView = view;
    // Each listener passes the clicked view, so onViewClicked has to tell the four targets apart
    // by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAirBaiduFlyOff = finder.findRequiredViewAsType(source, R.id.tv_airBaidu_flyOff, "field 'tvAirBaiduFlyOff'", TextView.class);
    // Bound without a listener; only llAirBaiduFlyOffChild, bound next, receives clicks.
    target.llAirBaiduFlyOffParent = finder.findRequiredViewAsType(source, R.id.ll_airBaidu_flyOffParent, "field 'llAirBaiduFlyOffParent'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_airBaidu_flyOffChild, "field 'llAirBaiduFlyOffChild' and method 'onViewClicked'");
    target.llAirBaiduFlyOffChild = finder.castView(view, R.id.ll_airBaidu_flyOffChild, "field 'llAirBaiduFlyOffChild'", LinearLayout.class);
    llAirBaiduFlyOffChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_airBaidu_channelExchange, "field 'ivAirBaiduChannelExchange' and method 'onViewClicked'");
    target.ivAirBaiduChannelExchange = finder.castView(view, R.id.iv_airBaidu_channelExchange, "field 'ivAirBaiduChannelExchange'", ImageView.class);
    ivAirBaiduChannelExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_airBaidu_appointmentFly, "field 'ivAirBaiduAppointmentFly' and method 'onViewClicked'");
    target.ivAirBaiduAppointmentFly = finder.castView(view, R.id.iv_airBaidu_appointmentFly, "field 'ivAirBaiduAppointmentFly'", ImageView.class);
    ivAirBaiduAppointmentFlyView = view;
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
    // target is nulled last, so a null here shows unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgBack = null;
    target.mService = null;
    target.mTvTitle = null;
    target.mMapView = null;
    target.tvAirBaiduFlyOn = null;
    target.llAirBaiduFlyOn = null;
    target.tvAirBaiduFlyOff = null;
    target.llAirBaiduFlyOffParent = null;
    target.llAirBaiduFlyOffChild = null;
    target.ivAirBaiduChannelExchange = null;
    target.ivAirBaiduAppointmentFly = null;

    // The listeners are detached through the kept views, because the activity's own fields were
    // cleared just above.
    llAirBaiduFlyOnView.setOnClickListener(null);
    llAirBaiduFlyOnView = null;
    llAirBaiduFlyOffChildView.setOnClickListener(null);
    llAirBaiduFlyOffChildView = null;
    ivAirBaiduChannelExchangeView.setOnClickListener(null);
    ivAirBaiduChannelExchangeView = null;
    ivAirBaiduAppointmentFlyView.setOnClickListener(null);
    ivAirBaiduAppointmentFlyView = null;

    this.target = null;
  }
}
