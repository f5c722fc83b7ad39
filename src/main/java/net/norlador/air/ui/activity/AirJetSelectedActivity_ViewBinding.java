/*
 * Binds the title bar, the next button and the aircraft list of AirJetSelectedActivity to its
 * fields, in the same way as the AirJetActivity binding. Only the back arrow and the next button
 * get debouncing listeners, and both forward to onViewClicked. Their views are kept in fields so
 * that unbind can detach those listeners.
 */
package net.norlador.air.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class AirJetSelectedActivity_ViewBinding<T extends AirJetSelectedActivity> implements Unbinder {
  protected T target;

  private View ivTitleBarBlueBackView;

  private View tvNestView;

  public AirJetSelectedActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view also reports that the
    // click handler could not be attached.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack' and method 'onViewClicked'");
    target.ivTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    ivTitleBarBlueBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    target.ivTitleBarBlueMore = finder.findRequiredViewAsType(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_nest, "field 'tvNest' and method 'onViewClicked'");
    target.tvNest = finder.castView(view, R.id.tv_nest, "field 'tvNest'", TextView.class);
    tvNestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAircraftChoose = finder.findRequiredViewAsType(source, R.id.rv_aircraft_choose, "field 'rvAircraftChoose'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; the final assignment of null to target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;
    target.tvNest = null;
    target.rvAircraftChoose = null;

    // Detaching the listeners here stops a click on a view that outlives the binding from reaching
    // the activity.
    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    tvNestView.setOnClickListener(null);
    tvNestView = null;

    this.target = null;
  }
}
