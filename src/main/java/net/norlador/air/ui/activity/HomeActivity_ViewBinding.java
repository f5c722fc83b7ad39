/*
 * Connects HomeActivity's tab views to its fields and sends clicks on the three tab containers to
 * onViewClicked. For each tab, the constructor looks up the indicator view, icon, label and
 * container in that order. The clickable containers are also kept in this object so unbind can
 * detach their listeners. unbind clears every field and listener, then sets target to null, so it
 * may run only once.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which makes any later unbind call throw.
   */
  protected T target;

  /**
   * Holds the home tab container so unbind can clear its listener. The next two fields do the same
   * for the order and me containers.
   */
  private View view2131689908;

  private View view2131689912;

  private View view2131689916;

  public HomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The indicator is stored as a plain View, so no cast is needed.
    target.viewHomeHome = finder.findRequiredView(source, R.id.view_home_home, "field 'viewHomeHome'");
    target.ivHomeHome = finder.findRequiredViewAsType(source, R.id.iv_home_home, "field 'ivHomeHome'", ImageView.class);
    target.tvHomeHome = finder.findRequiredViewAsType(source, R.id.tv_home_home, "field 'tvHomeHome'", TextView.class);
    // The container is found first, then cast, so the same view can also be given the click
    // listener.
    view = finder.findRequiredView(source, R.id.ll_home_home, "field 'llHomeHome' and method 'onViewClicked'");
    target.llHomeHome = finder.castView(view, R.id.ll_home_home, "field 'llHomeHome'", LinearLayout.class);
    view2131689908 = view;
    // Filters rapid repeat clicks before calling onViewClicked, which tells the tabs apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHomeOrder = finder.findRequiredView(source, R.id.view_home_order, "field 'viewHomeOrder'");
    target.ivHomeOrder = finder.findRequiredViewAsType(source, R.id.iv_home_order, "field 'ivHomeOrder'", ImageView.class);
    target.tvHomeOrder = finder.findRequiredViewAsType(source, R.id.tv_home_order, "field 'tvHomeOrder'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_home_order, "field 'llHomeOrder' and method 'onViewClicked'");
    target.llHomeOrder = finder.castView(view, R.id.ll_home_order, "field 'llHomeOrder'", LinearLayout.class);
    view2131689912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHomeMe = finder.findRequiredView(source, R.id.view_home_me, "field 'viewHomeMe'");
    target.ivHomeMe = finder.findRequiredViewAsType(source, R.id.iv_home_me, "field 'ivHomeMe'", ImageView.class);
    target.tvHomeMe = finder.findRequiredViewAsType(source, R.id.tv_home_me, "field 'tvHomeMe'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_home_me, "field 'llHomeMe' and method 'onViewClicked'");
    target.llHomeMe = finder.castView(view, R.id.ll_home_me, "field 'llHomeMe'", LinearLayout.class);
    view2131689916 = view;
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
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.viewHomeHome = null;
    target.ivHomeHome = null;
    target.tvHomeHome = null;
    target.llHomeHome = null;
    target.viewHomeOrder = null;
    target.ivHomeOrder = null;
    target.tvHomeOrder = null;
    target.llHomeOrder = null;
    target.viewHomeMe = null;
    target.ivHomeMe = null;
    target.tvHomeMe = null;
    target.llHomeMe = null;

    // Removing the listeners drops the views' references to the captured target.
    view2131689908.setOnClickListener(null);
    view2131689908 = null;
    view2131689912.setOnClickListener(null);
    view2131689912 = null;
    view2131689916.setOnClickListener(null);
    view2131689916 = null;

    this.target = null;
  }
}
