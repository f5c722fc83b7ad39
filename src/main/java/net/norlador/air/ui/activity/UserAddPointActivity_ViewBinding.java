/*
 * Looks up eight views in source. Five become target fields, and four forward taps to
 * onViewClicked; the title does both. Every view with a click listener is kept in a private field,
 * because the target has no field for three of them and unbind needs each one to detach it.
 * Lookups run in the order written, so the first missing id aborts binding and leaves the later
 * fields unset.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;
import net.norlador.air.widget.tablayout.NoScrollRecyclerView;

/**
 * Binds UserAddPointActivity's title, photo list and coordinate/address inputs, and sends clicks on
 * back, more, confirm and the title to onViewClicked; unbind clears the fields and detaches the
 * listeners.
 */
public class UserAddPointActivity_ViewBinding<T extends UserAddPointActivity> implements Unbinder {
  protected T target;

  private View ivTitleBarBlueBackView;

  private View ivTitleBarBlueMoreView;

  private View tvAddPointConfirmView;

  private View mTvTitleBarBlueNameView;

  public UserAddPointActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The title is found once and used twice, cast into the field and given a listener, which is
    // why the description names both uses for the error message.
    view = finder.findRequiredView(source, R.id.tv_title_bar_blue_name, "field 'mTvTitleBarBlueName' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, and the message names only the field.
    target.mTvTitleBarBlueName = finder.castView(view, R.id.tv_title_bar_blue_name, "field 'mTvTitleBarBlueName'", TextView.class);
    mTvTitleBarBlueNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo list is typed as NoScrollRecyclerView, so the view at this id must be of that
    // class, not a plain RecyclerView.
    target.mRvPhotoList = finder.findRequiredViewAsType(source, R.id.rvPhotoList, "field 'mRvPhotoList'", NoScrollRecyclerView.class);
    target.mEtAddPointLng = finder.findRequiredViewAsType(source, R.id.et_add_point_lng, "field 'mEtAddPointLng'", EditText.class);
    target.mEtAddPointLat = finder.findRequiredViewAsType(source, R.id.et_add_point_lat, "field 'mEtAddPointLat'", EditText.class);
    target.mEtAddPointAddress = finder.findRequiredViewAsType(source, R.id.et_add_point_address, "field 'mEtAddPointAddress'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "method 'onViewClicked'");
    ivTitleBarBlueBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "method 'onViewClicked'");
    ivTitleBarBlueMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm shares onViewClicked with the title-bar icons, so the handler must branch on the
    // view's id.
    view = finder.findRequiredView(source, R.id.tv_add_point_confirm, "method 'onViewClicked'");
    tvAddPointConfirmView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitleBarBlueName = null;
    target.mRvPhotoList = null;
    target.mEtAddPointLng = null;
    target.mEtAddPointLat = null;
    target.mEtAddPointAddress = null;

    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    ivTitleBarBlueMoreView.setOnClickListener(null);
    ivTitleBarBlueMoreView = null;
    tvAddPointConfirmView.setOnClickListener(null);
    tvAddPointConfirmView = null;
    // Clearing target.mTvTitleBarBlueName above does not detach its listener. That happens here,
    // through the separately kept reference.
    mTvTitleBarBlueNameView.setOnClickListener(null);
    mTvTitleBarBlueNameView = null;

    this.target = null;
  }
}
