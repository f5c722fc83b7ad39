/*
 * Wires a TripDetailActivity to its layout through Butterknife. The constructor finds each
 * required view by resource id in source, casts it to the field's type, stores it on the activity,
 * and attaches click handlers to four of them. All four handlers forward to the activity's single
 * onViewClicked, so that method has to tell the views apart itself. The binding keeps references
 * to those four views and to the target, and unbind uses them to detach the listeners and null
 * every field. Each binding can be unbound only once.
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
import net.norlador.air.widget.tablayout.MyScrollView;

/**
 * The type parameter lets a binding serve TripDetailActivity or a subclass, since every field it
 * fills is reached through target.
 */
public class TripDetailActivity_ViewBinding<T extends TripDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind, where null means the bindings were
   * already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three View fields below
   * do the same for their views.
   */
  private View ivTitleBarBlueBackView;

  private View ivTitleBarBlueMoreView;

  private View tvDepartureNavigationView;

  private View tvDepartureApronNavigationView;

  /**
   * Each lookup fails at bind time if the id is missing or the view has the wrong type, and the
   * quoted description names the field and handler involved, so a layout that drops one of these
   * ids fails here rather than later through a null field.
   */
  public TripDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'mIvTitleBarBlueBack' and method 'onViewClicked'");
    // castView type-checks the view that was already found instead of searching again, so the
    // field and the listener share one instance.
    target.mIvTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'mIvTitleBarBlueBack'", ImageView.class);
    ivTitleBarBlueBackView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes it; debouncing stops a quick second tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no local reference.
    target.mTvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'mTvTitleBarBlueName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "field 'mIvTitleBarBlueMore' and method 'onViewClicked'");
    target.mIvTitleBarBlueMore = finder.castView(view, R.id.iv_title_bar_blue_more, "field 'mIvTitleBarBlueMore'", ImageView.class);
    ivTitleBarBlueMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mTvDepartureDate = finder.findRequiredViewAsType(source, R.id.tv_departure_date, "field 'mTvDepartureDate'", TextView.class);
    target.mIvFlyon = finder.findRequiredViewAsType(source, R.id.iv_flyon, "field 'mIvFlyon'", ImageView.class);
    target.mTvDepartureName = finder.findRequiredViewAsType(source, R.id.tv_departure_name, "field 'mTvDepartureName'", TextView.class);
    target.mTvDepartureAddress = finder.findRequiredViewAsType(source, R.id.tv_departure_address, "field 'mTvDepartureAddress'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mViewLine = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mIvFlyoff = finder.findRequiredViewAsType(source, R.id.iv_flyoff, "field 'mIvFlyoff'", ImageView.class);
    target.mTvArrivalName = finder.findRequiredViewAsType(source, R.id.tv_arrival_name, "field 'mTvArrivalName'", TextView.class);
    target.mTvArrivalAddress = finder.findRequiredViewAsType(source, R.id.tv_arrival_address, "field 'mTvArrivalAddress'", TextView.class);
    target.mTvViaDeparture = finder.findRequiredViewAsType(source, R.id.tv_via_departure, "field 'mTvViaDeparture'", TextView.class);
    target.mTvDepartureNameContent = finder.findRequiredViewAsType(source, R.id.tv_departure_name_content, "field 'mTvDepartureNameContent'", TextView.class);
    target.mTvDepartureAddressContent = finder.findRequiredViewAsType(source, R.id.tv_departure_address_content, "field 'mTvDepartureAddressContent'", TextView.class);
    target.mImgCar = finder.findRequiredViewAsType(source, R.id.img_car, "field 'mImgCar'", ImageView.class);
    // Third clickable view; like the title bar buttons it is kept in its own field and routed to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_departure_navigation, "field 'mTvDepartureNavigation' and method 'onViewClicked'");
    target.mTvDepartureNavigation = finder.castView(view, R.id.tv_departure_navigation, "field 'mTvDepartureNavigation'", TextView.class);
    tvDepartureNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCar = finder.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCar'", TextView.class);
    target.mTvStart = finder.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvArrivalNameContent = finder.findRequiredViewAsType(source, R.id.tv_arrival_name_content, "field 'mTvArrivalNameContent'", TextView.class);
    target.mTvArrivalAddressContent = finder.findRequiredViewAsType(source, R.id.tv_arrival_address_content, "field 'mTvArrivalAddressContent'", TextView.class);
    target.mImgArrivalFlight = finder.findRequiredViewAsType(source, R.id.img_arrival_flight, "field 'mImgArrivalFlight'", ImageView.class);
    target.mTvArrivalFlight = finder.findRequiredViewAsType(source, R.id.tv_arrival_flight, "field 'mTvArrivalFlight'", TextView.class);
    target.mTvEnd = finder.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mTvDepartureApronContent = finder.findRequiredViewAsType(source, R.id.tv_departure_apron_content, "field 'mTvDepartureApronContent'", TextView.class);
    target.mImgDepartureApronCar = finder.findRequiredViewAsType(source, R.id.img_departure_apron_car, "field 'mImgDepartureApronCar'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_departure_apron_navigation, "field 'mTvDepartureApronNavigation' and method 'onViewClicked'");
    target.mTvDepartureApronNavigation = finder.castView(view, R.id.tv_departure_apron_navigation, "field 'mTvDepartureApronNavigation'", TextView.class);
    tvDepartureApronNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTaxi = finder.findRequiredViewAsType(source, R.id.tv_taxi, "field 'mTvTaxi'", TextView.class);
    target.mTvArrivalApron = finder.findRequiredViewAsType(source, R.id.tv_arrival_apron, "field 'mTvArrivalApron'", TextView.class);
    target.mTvArrivalApronContent = finder.findRequiredViewAsType(source, R.id.tv_arrival_apron_content, "field 'mTvArrivalApronContent'", TextView.class);
    target.mTvDepartureApronAddress = finder.findRequiredViewAsType(source, R.id.tv_departure_apron_address, "field 'mTvDepartureApronAddress'", TextView.class);
    // The cast targets the app's MyScrollView, so the layout must hold that class or a subclass at
    // this id.
    target.mSvContent = finder.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", MyScrollView.class);
    target.mTvArrivalApronAddress = finder.findRequiredViewAsType(source, R.id.tv_arrival_apron_address, "field 'mTvArrivalApronAddress'", TextView.class);
    target.mRlyDeparture = finder.findRequiredViewAsType(source, R.id.rly_departure, "field 'mRlyDeparture'", RelativeLayout.class);
    target.mRlyArrivalApron = finder.findRequiredViewAsType(source, R.id.rly_arrival_apron, "field 'mRlyArrivalApron'", RelativeLayout.class);
  }

  /**
   * Undoes what the constructor set up: the activity's view fields, the four click listeners and
   * this binding's own references.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Reading into a local and checking first makes a second call fail at once instead of running
    // against a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is set back to null here; a field added there needs
    // a matching line here, or the activity keeps holding that view.
    target.mIvTitleBarBlueBack = null;
    target.mTvTitleBarBlueName = null;
    target.mIvTitleBarBlueMore = null;
    target.mTvSave = null;
    target.mTvDepartureDate = null;
    target.mIvFlyon = null;
    target.mTvDepartureName = null;
    target.mTvDepartureAddress = null;
    target.mViewLine = null;
    target.mIvFlyoff = null;
    target.mTvArrivalName = null;
    target.mTvArrivalAddress = null;
    target.mTvViaDeparture = null;
    target.mTvDepartureNameContent = null;
    target.mTvDepartureAddressContent = null;
    target.mImgCar = null;
    target.mTvDepartureNavigation = null;
    target.mTvCar = null;
    target.mTvStart = null;
    target.mTvArrivalNameContent = null;
    target.mTvArrivalAddressContent = null;
    target.mImgArrivalFlight = null;
    target.mTvArrivalFlight = null;
    target.mTvEnd = null;
    target.mTvDepartureApronContent = null;
    target.mImgDepartureApronCar = null;
    target.mTvDepartureApronNavigation = null;
    target.mTvTaxi = null;
    target.mTvArrivalApron = null;
    target.mTvArrivalApronContent = null;
    target.mTvDepartureApronAddress = null;
    target.mSvContent = null;
    target.mTvArrivalApronAddress = null;
    target.mRlyDeparture = null;
    target.mRlyArrivalApron = null;

    // Removing the listener drops the target reference the view held through it; the binding's own
    // reference is cleared right after.
    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    ivTitleBarBlueMoreView.setOnClickListener(null);
    ivTitleBarBlueMoreView = null;
    tvDepartureNavigationView.setOnClickListener(null);
    tvDepartureNavigationView = null;
    tvDepartureApronNavigationView.setOnClickListener(null);
    tvDepartureApronNavigationView = null;

    // Cleared last, so the check at the top rejects any later call to unbind.
    this.target = null;
  }
}
