/*
 * Binds CityChoiceActivity's back button, city list and letter index to views in its layout. It
 * also routes back-button clicks through a debouncing listener to onViewClicked, and unbind clears
 * all of these.
 */
package net.norlador.air.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;
import net.norlador.air.widget.QuickIndexView;

public class CityChoiceActivity_ViewBinding<T extends CityChoiceActivity> implements Unbinder {
  protected T target;

  private View view2131689892;

  public CityChoiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back button is looked up once and used both as the btnBack field and as the click
    // source. castView throws if it is not an ImageView.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131689892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvCity = finder.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.viewQuickIndex = finder.findRequiredViewAsType(source, R.id.view_quick_index, "field 'viewQuickIndex'", QuickIndexView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls the target at its end, so a second call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.rvCity = null;
    target.viewQuickIndex = null;

    // Removing the listener stops the button from calling onViewClicked on the released activity.
    view2131689892.setOnClickListener(null);
    view2131689892 = null;

    this.target = null;
  }
}
