/*
 * Looks up the course fragment's refresh frame, course list and two placeholder layouts in source
 * and stores them in the target's fields. unbind nulls those fields and then the target, so it can
 * succeed only once.
 */
package net.norlador.air.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;

public class TabSchoolCourseFragment_ViewBinding<T extends TabSchoolCourseFragment> implements Unbinder {
  protected T target;

  public TabSchoolCourseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if its id is absent from source or the view is not of the requested type,
    // and the quoted text names the field in that failure.
    target.mFrameLayout = finder.findRequiredViewAsType(source, R.id.tab_school_course_frame_layout, "field 'mFrameLayout'", PtrFrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.tab_school_course_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyData = finder.findRequiredViewAsType(source, R.id.empty_data_layout, "field 'mEmptyData'", LinearLayout.class);
    target.mNoNetwork = finder.findRequiredViewAsType(source, R.id.no_network_layout, "field 'mNoNetwork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrameLayout = null;
    target.mRecyclerView = null;
    target.mEmptyData = null;
    target.mNoNetwork = null;

    this.target = null;
  }
}
