/*
 * Binds the views of the taxi detail screen to the fields of an AirTaxiDetailActivity and routes
 * eight clickable views to its single onViewClicked(View) handler. The constructor looks up each
 * view in source through the Finder, assigns the typed fields on the target and attaches debounced
 * click listeners. Each view that has a listener is also held in a private field so that unbind()
 * can detach it later. unbind() reverses the work: it clears the target's fields, removes every
 * listener and drops the target. A second call to unbind() then fails.
 */
package net.norlador.air.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class AirTaxiDetailActivity_ViewBinding<T extends AirTaxiDetailActivity> implements Unbinder {
  /**
   * Captured by every click listener and checked by unbind(); a null value means the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * These view fields exist only so unbind() can detach the listeners, including on views that
   * have no field on the target.
   */
  private View view2131689691;

  private View view2131689693;

  private View view2131689694;

  private View view2131690562;

  private View view2131690555;

  private View view2131690556;

  private View view2131689685;

  private View view2131690564;

  /**
   * Every lookup is required, so a layout missing any of these ids makes construction fail before
   * the later fields and listeners are set.
   */
  public AirTaxiDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivTop = finder.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.titleBarNameText = finder.findRequiredViewAsType(source, R.id.title_bar_name_text, "field 'titleBarNameText'", TextView.class);
    target.detailTabLayout = finder.findRequiredViewAsType(source, R.id.detail_tab_layout, "field 'detailTabLayout'", TabLayout.class);
    target.detailViewpager = finder.findRequiredViewAsType(source, R.id.detail_viewpager, "field 'detailViewpager'", ViewPager.class);
    // The view is looked up once and then cast, so the same instance becomes the btnBuyNow field
    // and carries the click listener.
    view = finder.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onViewClicked'");
    target.btnBuyNow = finder.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    view2131689691 = view;
    // All listeners call the same onViewClicked, which must tell the clicks apart by the passed
    // view (for example by its id); debouncing drops a second click that arrives before the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_send_com, "field 'ivSendCom' and method 'onViewClicked'");
    target.ivSendCom = finder.castView(view, R.id.iv_send_com, "field 'ivSendCom'", ImageView.class);
    view2131689693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText gets a click listener too, so tapping the comment input also reaches
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.et_com_input, "field 'etComInput' and method 'onViewClicked'");
    target.etComInput = finder.castView(view, R.id.et_com_input, "field 'etComInput'", EditText.class);
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCominput = finder.findRequiredViewAsType(source, R.id.ll_cominput, "field 'llCominput'", LinearLayout.class);
    target.rlBottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvTourDistance = finder.findRequiredViewAsType(source, R.id.tv_tourDistance, "field 'tvTourDistance'", TextView.class);
    target.tvTourTime = finder.findRequiredViewAsType(source, R.id.tv_tourTime, "field 'tvTourTime'", TextView.class);
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.mNoNetwork = finder.findRequiredViewAsType(source, R.id.no_network_layout, "field 'mNoNetwork'", LinearLayout.class);
    target.mTvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'mTvTitleBarBlueName'", TextView.class);
    // The next five title-bar views are bound for clicks only; the target has no field for them.
    view = finder.findRequiredView(source, R.id.title_bar_back_button, "method 'onViewClicked'");
    view2131690562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.title_bar_share_button, "method 'onViewClicked'");
    view2131689685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_service_button, "method 'onViewClicked'");
    view2131690564 = view;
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
    // Fails fast on a second unbind, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTop = null;
    target.tvName = null;
    target.titleBarNameText = null;
    target.detailTabLayout = null;
    target.detailViewpager = null;
    target.btnBuyNow = null;
    target.ivSendCom = null;
    target.etComInput = null;
    target.llCominput = null;
    target.rlBottom = null;
    target.tvTourDistance = null;
    target.tvTourTime = null;
    target.tvCity = null;
    target.tvPrice = null;
    target.mNoNetwork = null;
    target.mTvTitleBarBlueName = null;

    // Detaching the listeners matters because each anonymous listener holds the captured target,
    // so a view that outlives the activity would otherwise keep it reachable.
    view2131689691.setOnClickListener(null);
    view2131689691 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131690562.setOnClickListener(null);
    view2131690562 = null;
    view2131690555.setOnClickListener(null);
    view2131690555 = null;
    view2131690556.setOnClickListener(null);
    view2131690556 = null;
    view2131689685.setOnClickListener(null);
    view2131689685 = null;
    view2131690564.setOnClickListener(null);
    view2131690564 = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
