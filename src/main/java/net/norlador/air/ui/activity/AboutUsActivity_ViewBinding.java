/*
 * Wires AboutUsActivity's layout to its fields and its click handler. The constructor looks up
 * each required view in the source, assigns the typed ones to the activity's fields, and attaches
 * listeners that forward clicks to onViewClicked. Views with listeners are also kept in private
 * fields so unbind can detach them later. unbind may run only once; a second call throws.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View ivTitleBarBlueBackView;

  private View ivTitleBarBlueMoreView;

  /**
   * The disclaimer row has no field on the activity, so this reference is the only handle unbind
   * has for removing its listener.
   */
  private View llAboutReadDisclaimerView;

  public AboutUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout;
    // castView then checks that the view is an ImageView before it is stored.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack' and method 'onViewClicked'");
    target.ivTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    ivTitleBarBlueBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore' and method 'onViewClicked'");
    target.ivTitleBarBlueMore = finder.castView(view, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
    ivTitleBarBlueMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAboutVersionNum = finder.findRequiredViewAsType(source, R.id.tv_about_version_num, "field 'tvAboutVersionNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_about_read_disclaimer, "method 'onViewClicked'");
    llAboutReadDisclaimerView = view;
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
    // target doubles as the bound flag: it is cleared last, so a repeat call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;
    target.tvAboutVersionNum = null;

    // Removing the listeners drops the anonymous classes' hold on target, so these views no longer
    // keep the activity reachable.
    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    ivTitleBarBlueMoreView.setOnClickListener(null);
    ivTitleBarBlueMoreView = null;
    llAboutReadDisclaimerView.setOnClickListener(null);
    llAboutReadDisclaimerView = null;

    this.target = null;
  }
}
