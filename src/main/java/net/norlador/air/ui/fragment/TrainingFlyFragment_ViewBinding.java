/*
 * Binds TrainingFlyFragment's view fields and click handlers. The constructor finds each required
 * view in source and casts it into the target's field. For the three clickable labels it also
 * installs a DebouncingOnClickListener that calls the matching fragment method, and keeps those
 * views here so unbind can remove their listeners. unbind nulls the fragment's view fields,
 * detaches the listeners and drops the target; a second call throws IllegalStateException.
 */
package net.norlador.air.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;
import net.norlador.air.widget.AirLoadingLayout;

public class TrainingFlyFragment_ViewBinding<T extends TrainingFlyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the address label's click listener; the next two fields do the
   * same for the type label and the more-courses label.
   */
  private View view2131690233;

  private View view2131690234;

  private View view2131690241;

  public TrainingFlyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method bound to this id, for the error raised
    // when the view is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.training_address_text_view, "field 'mTrainingAddressView' and method 'onPlaceClick'");
    target.mTrainingAddressView = finder.castView(view, R.id.training_address_text_view, "field 'mTrainingAddressView'", TextView.class);
    view2131690233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceClick();
      }
    });
    view = finder.findRequiredView(source, R.id.training_type_text_view, "field 'mTrainingTypeView' and method 'onTypeClick'");
    target.mTrainingTypeView = finder.castView(view, R.id.training_type_text_view, "field 'mTrainingTypeView'", TextView.class);
    view2131690234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });
    target.mSearchRecycler = finder.findRequiredViewAsType(source, R.id.training_search_content_recycler, "field 'mSearchRecycler'", RecyclerView.class);
    target.mEmptyTextView = finder.findRequiredViewAsType(source, R.id.training_search_empty_text_view, "field 'mEmptyTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.training_fly_course_more_view, "field 'mCourseMoreView' and method 'onMoreClick'");
    target.mCourseMoreView = finder.castView(view, R.id.training_fly_course_more_view, "field 'mCourseMoreView'", TextView.class);
    view2131690241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
    target.mCourseRecycler = finder.findRequiredViewAsType(source, R.id.training_fly_course_recycler, "field 'mCourseRecycler'", RecyclerView.class);
    target.mEmptyCourseView = finder.findRequiredViewAsType(source, R.id.training_course_empty_text_view, "field 'mEmptyCourseView'", TextView.class);
    target.loadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", AirLoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so unbind may be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTrainingAddressView = null;
    target.mTrainingTypeView = null;
    target.mSearchRecycler = null;
    target.mEmptyTextView = null;
    target.mCourseMoreView = null;
    target.mCourseRecycler = null;
    target.mEmptyCourseView = null;
    target.loadingLayout = null;

    // Listeners are removed before the view references are dropped, so these views no longer hold
    // callbacks into the fragment.
    view2131690233.setOnClickListener(null);
    view2131690233 = null;
    view2131690234.setOnClickListener(null);
    view2131690234 = null;
    view2131690241.setOnClickListener(null);
    view2131690241 = null;

    this.target = null;
  }
}
