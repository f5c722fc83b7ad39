/*
 * Fills three target fields from source by id and routes taps on the cancel view to onBackClick.
 * The back-button image is only bound as a field and gets no listener here. unbind clears the
 * fields, detaches the one listener, then drops target, so a repeat call throws.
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

/**
 * Binds TrainingSelectActivity's back button, list and header, and sends clicks on the cancel
 * button to onBackClick; unbind clears the fields and detaches the listener.
 */
public class TrainingSelectActivity_ViewBinding<T extends TrainingSelectActivity> implements Unbinder {
  protected T target;

  private View tvCancelView;

  public TrainingSelectActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mBackButton = finder.findRequiredViewAsType(source, R.id.training_place_back_button, "field 'mBackButton'", ImageView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.training_place_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_training_place_name, "field 'mTvName'", TextView.class);
    // The description names the method, so a missing cancel view fails with an error that points
    // at onBackClick.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onBackClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBackClick takes no view, so the clicked view is dropped.
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackButton = null;
    target.mRecyclerView = null;
    target.mTvName = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
