/*
 * Assigns the fragment's three bound view fields from the given source and clears them on unbind.
 * The constructor looks up each one by id and required type, and unbind nulls them and then the
 * target.
 */
package net.norlador.air.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;
import net.norlador.air.widget.AirLoadingLayout;

public class TrainingAviationSchoolFragment_ViewBinding<T extends TrainingAviationSchoolFragment> implements Unbinder {
  protected T target;

  public TrainingAviationSchoolFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view is
    // of another type.
    target.mFrameLayout = finder.findRequiredViewAsType(source, R.id.training_school_list_frame_layout, "field 'mFrameLayout'", PtrFrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.training_aviation_school_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.loadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", AirLoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrameLayout = null;
    target.mRecyclerView = null;
    target.loadingLayout = null;

    this.target = null;
  }
}
