/*
 * Binds UserInfoActivity's views by id and wires the four editable rows to its onViewClicked. The
 * constructor fills the target's fields and keeps each clickable row so unbind can later detach
 * its listener. unbind clears the fields and the listeners, then nulls target, which marks the
 * binding as used up.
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

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {

  /**
   * Set in the constructor and cleared last in unbind; null means the bindings are gone.
   */
  protected T target;

  /**
   * The four clickable rows are kept here only so unbind can remove their listeners.
   */
  private View view2131690073;
  private View view2131690075;
  private View view2131690078;
  private View view2131690081;

  public UserInfoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each row is found with findRequiredView, which fails with the quoted field and method names
    // if the id is absent from the layout. It is then cast, stored, and given a listener.
    view = finder.findRequiredView(source, R.id.rl_headpic, "field 'rlHeadpic' and method 'onViewClicked'");
    target.rlHeadpic = finder.castView(view, R.id.rl_headpic, "field 'rlHeadpic'", RelativeLayout.class);
    view2131690073 = view;
    // The debouncing listener drops rapid repeat clicks and passes the rest to onViewClicked,
    // which tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onViewClicked'");
    target.rlNickname = finder.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    view2131690075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fullname, "field 'rlFullname' and method 'onViewClicked'");
    target.rlFullname = finder.castView(view, R.id.rl_fullname, "field 'rlFullname'", RelativeLayout.class);
    view2131690078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    view2131690081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are bound without listeners, so the phone row is not clickable here.
    target.rlPhone = finder.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvUserSex = finder.findRequiredViewAsType(source, R.id.user_sex, "field 'tvUserSex'", TextView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFullname = finder.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tvFullname'", TextView.class);
    target.imgArrow3 = finder.findRequiredViewAsType(source, R.id.img_arrow3, "field 'imgArrow3'", ImageView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgArrow1 = finder.findRequiredViewAsType(source, R.id.img_arrow1, "field 'imgArrow1'", ImageView.class);
    target.imgArrow2 = finder.findRequiredViewAsType(source, R.id.img_arrow2, "field 'imgArrow2'", ImageView.class);
    target.ivTitleBarBlueBack = finder.findRequiredViewAsType(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    target.ivTitleBarBlueMore = finder.findRequiredViewAsType(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
    target.mAvatarImage = finder.findRequiredViewAsType(source, R.id.rl_pic, "field 'mAvatarImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlHeadpic = null;
    target.rlNickname = null;
    target.rlFullname = null;
    target.rlSex = null;
    target.rlPhone = null;
    target.tvUserSex = null;
    target.tvNickname = null;
    target.tvFullname = null;
    target.imgArrow3 = null;
    target.tvPhone = null;
    target.imgArrow1 = null;
    target.imgArrow2 = null;
    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;
    target.mAvatarImage = null;

    // Removing the listeners stops the row views from holding the activity through the click
    // callbacks.
    view2131690073.setOnClickListener(null);
    view2131690073 = null;
    view2131690075.setOnClickListener(null);
    view2131690075 = null;
    view2131690078.setOnClickListener(null);
    view2131690078 = null;
    view2131690081.setOnClickListener(null);
    view2131690081 = null;

    this.target = null;
  }
}
