/*
 * Finds each view the activity needs in source by id, casts it to the field's type and stores it
 * on the target. The four clickable views also get a debouncing listener that forwards to
 * onViewClicked, and their references are kept so unbind can detach those listeners. The layout
 * must already be set when the constructor runs, since the required lookups throw for a missing
 * id. unbind nulls every field and listener and may run only once.
 */
package net.norlador.air.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;
import net.norlador.air.widget.AirLoadingLayout;

public class AirTaxiActivity_ViewBinding<T extends AirTaxiActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Holds the btn_back view so unbind can remove its listener.
   */
  private View view2131689892;

  /**
   * Holds the btn_service view for the same purpose.
   */
  private View view2131690567;

  /**
   * Holds the ll_city view for the same purpose.
   */
  private View view2131689674;

  /**
   * Holds the ll_date view for the same purpose.
   */
  private View view2131689676;

  public AirTaxiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception message if the view is
    // missing.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131689892 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single step.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_service, "field 'btnService' and method 'onViewClicked'");
    target.btnService = finder.castView(view, R.id.btn_service, "field 'btnService'", ImageView.class);
    view2131690567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    view2131689674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = finder.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    view2131689676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtrFrame'", PtrFrameLayout.class);
    target.loadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", AirLoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.btnService = null;
    target.tvSave = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvDate = null;
    target.llDate = null;
    target.rvContent = null;
    target.mPtrFrame = null;
    target.loadingLayout = null;

    // Removing the listeners stops these views from keeping a reference to the target after
    // unbinding.
    view2131689892.setOnClickListener(null);
    view2131689892 = null;
    view2131690567.setOnClickListener(null);
    view2131690567 = null;
    view2131689674.setOnClickListener(null);
    view2131689674 = null;
    view2131689676.setOnClickListener(null);
    view2131689676 = null;

    // Clearing target last is what the guard above checks on a repeat call.
    this.target = null;
  }
}
