/*
 * Binds twelve view fields of an AirTransOrderDetailActivity and attaches click listeners to five
 * views. All five listeners route to the one onViewClicked method. The constructor looks views up
 * in the source, casts them into the target's fields, and keeps its own references to the
 * clickable views. unbind nulls the fields, detaches the listeners and clears target, so it can
 * run only once.
 */
package net.norlador.air.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class AirTransOrderDetailActivity_ViewBinding<T extends AirTransOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the clickable views, including the three title-bar buttons that have no target
   * field, so unbind can remove their listeners.
   */
  private View ivAirTransSendComView;
  private View btnAirTransBuyNowView;
  private View titleBarBackButtonView;
  private View titleBarShareButtonView;
  private View titleBarServiceButtonView;

  public AirTransOrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup and the cast are separate steps so the same View can both fill the field and
    // receive a listener. A missing id throws here.
    View view = finder.findRequiredView(source, R.id.iv_air_trans_send_com, "field 'ivAirTransSendCom' and method 'onViewClicked'");
    target.ivAirTransSendCom = finder.castView(view, R.id.iv_air_trans_send_com, "field 'ivAirTransSendCom'", ImageView.class);
    ivAirTransSendComView = view;
    // DebouncingOnClickListener drops a click that comes in before the previous click's dispatch
    // has cleared, so quick double taps don't call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view sends its own View here, so onViewClicked must tell the five
        // sources apart by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.etAirTransComInput = finder.findRequiredViewAsType(source, R.id.et_air_trans_com_input, "field 'etAirTransComInput'", EditText.class);
    target.llAirTransCommentInputLayout = finder.findRequiredViewAsType(source, R.id.ll_air_trans_comment_input_layout, "field 'llAirTransCommentInputLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_air_trans_buy_now, "field 'btnAirTransBuyNow' and method 'onViewClicked'");
    target.btnAirTransBuyNow = finder.castView(view, R.id.btn_air_trans_buy_now, "field 'btnAirTransBuyNow'", Button.class);
    btnAirTransBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flAirTransBottomLayout = finder.findRequiredViewAsType(source, R.id.fl_air_trans_bottom_layout, "field 'flAirTransBottomLayout'", FrameLayout.class);
    target.ivAirTransTopBg = finder.findRequiredViewAsType(source, R.id.iv_air_trans_top_bg, "field 'ivAirTransTopBg'", ImageView.class);
    target.tvAirTransFromAndTo = finder.findRequiredViewAsType(source, R.id.tv_air_trans_from_and_to, "field 'tvAirTransFromAndTo'", TextView.class);
    target.titleBarNameText = finder.findRequiredViewAsType(source, R.id.title_bar_name_text, "field 'titleBarNameText'", TextView.class);
    target.tlAirTrans = finder.findRequiredViewAsType(source, R.id.tl_air_trans, "field 'tlAirTrans'", TabLayout.class);
    target.vpAirTrans = finder.findRequiredViewAsType(source, R.id.vp_air_trans, "field 'vpAirTrans'", ViewPager.class);
    // Bound as a plain View with no cast, so any widget type under that id is accepted.
    target.vNoNetLayout = finder.findRequiredView(source, R.id.no_network_layout, "field 'vNoNetLayout'");
    target.mTvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'mTvTitleBarBlueName'", TextView.class);
    // The back, share and service buttons are bound only for clicks; the target gets no field for
    // them.
    view = finder.findRequiredView(source, R.id.title_bar_back_button, "method 'onViewClicked'");
    titleBarBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_share_button, "method 'onViewClicked'");
    titleBarShareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar_service_button, "method 'onViewClicked'");
    titleBarServiceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail with a NullPointerException on
    // the cleared view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAirTransSendCom = null;
    target.etAirTransComInput = null;
    target.llAirTransCommentInputLayout = null;
    target.btnAirTransBuyNow = null;
    target.flAirTransBottomLayout = null;
    target.ivAirTransTopBg = null;
    target.tvAirTransFromAndTo = null;
    target.titleBarNameText = null;
    target.tlAirTrans = null;
    target.vpAirTrans = null;
    target.vNoNetLayout = null;
    target.mTvTitleBarBlueName = null;

    // Removing each listener drops the anonymous class's captured reference to target. Without
    // this the views could keep the activity reachable after unbind.
    ivAirTransSendComView.setOnClickListener(null);
    ivAirTransSendComView = null;
    btnAirTransBuyNowView.setOnClickListener(null);
    btnAirTransBuyNowView = null;
    titleBarBackButtonView.setOnClickListener(null);
    titleBarBackButtonView = null;
    titleBarShareButtonView.setOnClickListener(null);
    titleBarShareButtonView = null;
    titleBarServiceButtonView.setOnClickListener(null);
    titleBarServiceButtonView = null;

    this.target = null;
  }
}
