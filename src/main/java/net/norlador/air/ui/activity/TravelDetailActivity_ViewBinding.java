/*
 * Fills TravelDetailActivity's bound fields and wires its click methods. The constructor finds
 * each required view in source through the Finder, casts it and stores it on the target. Clickable
 * views get a listener that forwards to onViewClicked or onOrderClick. Those views are also held
 * in fields here, so unbind can later detach their listeners and drop every reference.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.youth.banner.Banner;

import net.norlador.air.R;

/**
 * Set from construction until unbind; a null target marks that the bindings have been cleared.
 */
public class TravelDetailActivity_ViewBinding<T extends TravelDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the views that received click listeners, in the order they were wired,
   * so unbind can remove each listener.
   */
  private View view2131690562;

  private View view2131690564;

  private View view2131690022;

  private View view2131690555;

  private View view2131690556;

  public TravelDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type; the quoted text
    // names the field in that error message.
    target.mTopBarLayout = finder.findRequiredViewAsType(source, R.id.travel_detail_top_bar, "field 'mTopBarLayout'", RelativeLayout.class);
    // The back button is both a field and a click source, so it is found untyped first, then cast,
    // and the same view gets the listener.
    view = finder.findRequiredView(source, R.id.title_bar_back_button, "field 'mBackButton' and method 'onViewClicked'");
    target.mBackButton = finder.castView(view, R.id.title_bar_back_button, "field 'mBackButton'", ImageView.class);
    view2131690562 = view;
    // The debouncing listener passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopBarTitleView = finder.findRequiredViewAsType(source, R.id.title_bar_name_text, "field 'mTopBarTitleView'", TextView.class);
    view = finder.findRequiredView(source, R.id.title_bar_service_button, "field 'mServiceButton' and method 'onViewClicked'");
    target.mServiceButton = finder.castView(view, R.id.title_bar_service_button, "field 'mServiceButton'", ImageView.class);
    view2131690564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBannerView = finder.findRequiredViewAsType(source, R.id.travel_detail_banner, "field 'mBannerView'", Banner.class);
    target.mDetailTitleView = finder.findRequiredViewAsType(source, R.id.travel_detail_title_view, "field 'mDetailTitleView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.travel_detail_price_view, "field 'mPriceView'", TextView.class);
    target.mDetailView = finder.findRequiredViewAsType(source, R.id.travel_detail_web_view, "field 'mDetailView'", WebView.class);
    view = finder.findRequiredView(source, R.id.travel_order_button, "field 'mOrderButton' and method 'onOrderClick'");
    target.mOrderButton = finder.castView(view, R.id.travel_order_button, "field 'mOrderButton'", Button.class);
    view2131690022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The order button calls onOrderClick without an argument, matching that method's empty
        // parameter list.
        target.onOrderClick();
      }
    });
    target.mNoNetwork = finder.findRequiredViewAsType(source, R.id.no_network_layout, "field 'mNoNetwork'", LinearLayout.class);
    target.mTvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'mTvTitleBarBlueName'", TextView.class);
    // The blue title bar's back and more icons have no field in the activity; they are looked up
    // only to attach the onViewClicked listener.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "method 'onViewClicked'");
    view2131690555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "method 'onViewClicked'");
    view2131690556 = view;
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
    // A second unbind throws here instead of failing later on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBarLayout = null;
    target.mBackButton = null;
    target.mTopBarTitleView = null;
    target.mServiceButton = null;
    target.mBannerView = null;
    target.mDetailTitleView = null;
    target.mPriceView = null;
    target.mDetailView = null;
    target.mOrderButton = null;
    target.mNoNetwork = null;
    target.mTvTitleBarBlueName = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a
    // callback into the activity.
    view2131690562.setOnClickListener(null);
    view2131690562 = null;
    view2131690564.setOnClickListener(null);
    view2131690564 = null;
    view2131690022.setOnClickListener(null);
    view2131690022 = null;
    view2131690555.setOnClickListener(null);
    view2131690555 = null;
    view2131690556.setOnClickListener(null);
    view2131690556 = null;

    // Clearing target last makes any later unbind reach the IllegalStateException above.
    this.target = null;
  }
}
