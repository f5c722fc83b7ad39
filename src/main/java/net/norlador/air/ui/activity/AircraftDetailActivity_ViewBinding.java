/*
 * Connects AircraftDetailActivity's annotated fields and click handler to views in its inflated
 * layout. The constructor looks up each view by id and stores it in the target's field. It also
 * attaches debouncing listeners to the back and service buttons, and both forward to
 * onViewClicked. unbind reverses this: it nulls the fields, removes the listeners and drops the
 * target, so a second unbind throws.
 */
package net.norlador.air.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.youth.banner.Banner;

import net.norlador.air.R;

public class AircraftDetailActivity_ViewBinding<T extends AircraftDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from this button; the other view field plays the same
   * role for the service button.
   */
  private View view2131690562;

  private View view2131690564;

  public AircraftDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id or the view is not of the requested
    // type, so a layout change fails here at bind time.
    target.bannerHome = finder.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.tvAirTransFromAndTo = finder.findRequiredViewAsType(source, R.id.tv_air_trans_from_and_to, "field 'tvAirTransFromAndTo'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.title_bar_name_text, "field 'tvTitle'", TextView.class);
    target.tlAirTrans = finder.findRequiredViewAsType(source, R.id.tl_air_trans, "field 'tlAirTrans'", TabLayout.class);
    target.vpAirTrans = finder.findRequiredViewAsType(source, R.id.vp_air_trans, "field 'vpAirTrans'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.title_bar_back_button, "method 'onViewClicked'");
    view2131690562 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not run onViewClicked twice.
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
    // The target is set to null at the end of unbind, so this guard rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerHome = null;
    target.tvAirTransFromAndTo = null;
    target.tvTitle = null;
    target.tlAirTrans = null;
    target.vpAirTrans = null;

    // Clearing the listeners stops the buttons from calling back into the released activity.
    view2131690562.setOnClickListener(null);
    view2131690562 = null;
    view2131690564.setOnClickListener(null);
    view2131690564 = null;

    this.target = null;
  }
}
