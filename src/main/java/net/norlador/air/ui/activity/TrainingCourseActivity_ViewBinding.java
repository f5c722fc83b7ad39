/*
 * Fills TrainingCourseActivity's @BindView fields from the layout and hooks the back and service
 * buttons to onBackClick and onServiceClick. unbind undoes all of this. The constructor does every
 * lookup at once, so the activity's fields are ready as soon as binding returns. unbind clears the
 * fields and detaches the click listeners, and it may run only once.
 */
package net.norlador.air.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;

public class TrainingCourseActivity_ViewBinding<T extends TrainingCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listeners from the same views they were set on.
   */
  private View backButtonView;
  private View serviceButtonView;

  public TrainingCourseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the layout lacks the id or
    // the view is of another type.
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.training_course_list_title_bar, "field 'mTitleBar'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_back_button, "field 'mBackButton' and method 'onBackClick'");
    target.mBackButton = finder.castView(view, R.id.title_bar_back_button, "field 'mBackButton'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has handled, so a
    // quick double tap runs onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View finder) {
        target.onBackClick();
      }
    });
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.title_bar_name_text, "field 'mTitleView'", TextView.class);
    view = finder.findRequiredView(source, R.id.title_bar_service_button, "field 'mServiceButton' and method 'onServiceClick'");
    target.mServiceButton = finder.castView(view, R.id.title_bar_service_button, "field 'mServiceButton'", ImageView.class);
    serviceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View finder) {
        target.onServiceClick();
      }
    });
    target.mFrameLayout = finder.findRequiredViewAsType(source, R.id.training_course_list_frame_layout, "field 'mFrameLayout'", PtrFrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.training_course_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoNetwork = finder.findRequiredViewAsType(source, R.id.no_network_layout, "field 'mNoNetwork'", LinearLayout.class);
    target.mEmptyData = finder.findRequiredViewAsType(source, R.id.empty_data_layout, "field 'mEmptyData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mBackButton = null;
    target.mTitleView = null;
    target.mServiceButton = null;
    target.mFrameLayout = null;
    target.mRecyclerView = null;
    target.mNoNetwork = null;
    target.mEmptyData = null;

    // Removing the listeners also drops their references to the activity, which the anonymous
    // listeners hold.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    serviceButtonView.setOnClickListener(null);
    serviceButtonView = null;

    this.target = null;
  }
}
