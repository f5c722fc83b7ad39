/*
 * Connects the fragment's view fields to the inflated layout and sends clicks on ten views to
 * ZoneFragment.onViewClicked, then undoes both in unbind. The constructor looks up each view by
 * id, fills the matching field, and for clickable views also keeps the view in its own field here.
 * unbind clears the fragment fields and detaches every listener it set, and it may run only once.
 */
package net.norlador.air.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

// Generated code from Butter Knife. Do not modify!
public class ZoneFragment_ViewBinding<T extends ZoneFragment> implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Each of the ten view fields holds one clickable view, so unbind can remove the listener it set
   * on that view.
   */
  private View view2131690245;

  private View view2131690250;

  private View view2131690251;

  private View view2131690252;

  private View view2131690253;

  private View view2131690255;

  private View view2131690257;

  private View view2131690259;

  private View view2131690261;

  private View view2131690263;

  public ZoneFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the text passed in is used
    // in that error message.
    view = finder.findRequiredView(source, R.id.img_headicon, "field 'imgHeadicon' and method 'onViewClicked'");
    target.imgHeadicon = finder.castView(view, R.id.img_headicon, "field 'imgHeadicon'", ImageView.class);
    view2131690245 = view;
    // DebouncingOnClickListener drops a click that comes while an earlier one is still being
    // handled, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which finds and casts in one step, and
    // need no field here.
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.imgUserSex = finder.findRequiredViewAsType(source, R.id.img_user_sex, "field 'imgUserSex'", ImageView.class);
    target.lvName = finder.findRequiredViewAsType(source, R.id.lv_name, "field 'lvName'", LinearLayout.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_question, "field 'imgQuestion' and method 'onViewClicked'");
    target.imgQuestion = finder.castView(view, R.id.img_question, "field 'imgQuestion'", ImageView.class);
    view2131690250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgOrder = finder.findRequiredViewAsType(source, R.id.img_order, "field 'imgOrder'", ImageView.class);
    target.imgTraveller = finder.findRequiredViewAsType(source, R.id.img_traveller, "field 'imgTraveller'", ImageView.class);
    target.imgSetting = finder.findRequiredViewAsType(source, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = finder.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    view2131690251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_exit is a TextView in the layout although its field name suggests a button; the cast
    // must match the fragment's declared type.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'", TextView.class);
    view2131690263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_center, "field 'rlOrderCenter' and method 'onViewClicked'");
    target.rlOrderCenter = finder.castView(view, R.id.rl_order_center, "field 'rlOrderCenter'", RelativeLayout.class);
    view2131690252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_traveller, "field 'rlTraveller' and method 'onViewClicked'");
    target.rlTraveller = finder.castView(view, R.id.rl_traveller, "field 'rlTraveller'", RelativeLayout.class);
    view2131690253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    view2131690259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_user_info is cast to LinearLayout, matching the fragment field's type even though its
    // name suggests a RelativeLayout.
    target.rlUserInfo = finder.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", LinearLayout.class);
    target.mImgAbout = finder.findRequiredViewAsType(source, R.id.img_about, "field 'mImgAbout'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_about, "field 'mRlAbout' and method 'onViewClicked'");
    target.mRlAbout = finder.castView(view, R.id.rl_about, "field 'mRlAbout'", RelativeLayout.class);
    view2131690261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_add_point and rl_add_notice have no field in the fragment; they are bound only for
    // clicks, which is why unbind nulls no fragment field for them.
    view = finder.findRequiredView(source, R.id.rl_add_point, "method 'onViewClicked'");
    view2131690257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_notice, "method 'onViewClicked'");
    view2131690255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the fragment holding no references to the destroyed view tree.
    target.imgHeadicon = null;
    target.tvNickname = null;
    target.imgUserSex = null;
    target.lvName = null;
    target.tvScore = null;
    target.imgQuestion = null;
    target.imgOrder = null;
    target.imgTraveller = null;
    target.imgSetting = null;
    target.btnSign = null;
    target.btnExit = null;
    target.rlOrderCenter = null;
    target.rlTraveller = null;
    target.rlSetting = null;
    target.rlUserInfo = null;
    target.mImgAbout = null;
    target.mRlAbout = null;

    // Listeners are detached because each one holds target; leaving them in place would keep the
    // fragment reachable from the views.
    view2131690245.setOnClickListener(null);
    view2131690245 = null;
    view2131690250.setOnClickListener(null);
    view2131690250 = null;
    view2131690251.setOnClickListener(null);
    view2131690251 = null;
    view2131690263.setOnClickListener(null);
    view2131690263 = null;
    view2131690252.setOnClickListener(null);
    view2131690252 = null;
    view2131690253.setOnClickListener(null);
    view2131690253 = null;
    view2131690259.setOnClickListener(null);
    view2131690259 = null;
    view2131690261.setOnClickListener(null);
    view2131690261 = null;
    view2131690257.setOnClickListener(null);
    view2131690257 = null;
    view2131690255.setOnClickListener(null);
    view2131690255 = null;

    // Set last, after every listener is detached, so that a repeated call trips the check at the
    // top.
    this.target = null;
  }
}
