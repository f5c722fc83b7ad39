/*
 * Resolves the back button, title and company list views of AirCompanySelectActivity into their
 * fields, and routes back button clicks to onViewClicked through a debouncing listener. unbind
 * reverses this exactly once: it nulls the fields, detaches the listener from the stored view and
 * clears the target.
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

public class AirCompanySelectActivity_ViewBinding<T extends AirCompanySelectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the back button's listener.
   */
  private View view2131689892;

  public AirCompanySelectActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131689892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlAircompany = finder.findRequiredViewAsType(source, R.id.rl_aircompany, "field 'rlAircompany'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.rlAircompany = null;

    view2131689892.setOnClickListener(null);
    view2131689892 = null;

    this.target = null;
  }
}
