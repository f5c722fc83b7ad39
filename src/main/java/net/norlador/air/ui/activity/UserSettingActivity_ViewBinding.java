/*
 * Binds a UserSettingActivity target's view fields from a source through a Finder, and releases
 * them in unbind. The constructor sets five fields and attaches click listeners to three of them.
 * All three listeners route to target.onViewClicked. unbind is valid once after construction and
 * leaves the target with no view references.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class UserSettingActivity_ViewBinding<T extends UserSettingActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; the null value is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * target's own fields are nulled.
   */
  private View view2131690070;

  private View view2131690555;

  private View view2131690556;

  public UserSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imgArrow5 = finder.findRequiredViewAsType(source, R.id.img_arrow5, "field 'imgArrow5'", ImageView.class);
    // findRequiredView and castView are separate steps so the same View can be stored on the
    // target and also kept locally for the listener.
    view = finder.findRequiredView(source, R.id.rl_modify_pwd, "field 'rlModifyPwd' and method 'onViewClicked'");
    target.rlModifyPwd = finder.castView(view, R.id.rl_modify_pwd, "field 'rlModifyPwd'", RelativeLayout.class);
    view2131690070 = view;
    // Every listener calls the single onViewClicked, so that method must tell the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack' and method 'onViewClicked'");
    target.ivTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    view2131690555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore' and method 'onViewClicked'");
    target.ivTitleBarBlueMore = finder.castView(view, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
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
    // A second unbind throws here instead of dereferencing the already cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgArrow5 = null;
    target.rlModifyPwd = null;
    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;

    view2131690070.setOnClickListener(null);
    view2131690070 = null;
    view2131690555.setOnClickListener(null);
    view2131690555 = null;
    view2131690556.setOnClickListener(null);
    view2131690556 = null;

    this.target = null;
  }
}
