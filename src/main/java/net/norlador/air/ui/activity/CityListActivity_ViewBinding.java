/*
 * Wires CityListActivity's views by resource id through a ButterKnife Finder and forwards both
 * clickable views to the activity's single onViewClicked, which must tell them apart by the passed
 * view's id. The View references kept in fields exist so that unbind can remove the listeners
 * again.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

/**
 * Binds CityListActivity's search bar, result list and empty view, and sends clicks on the back
 * and clear buttons to onViewClicked; unbind clears the fields and detaches the listeners.
 */
public class CityListActivity_ViewBinding<T extends CityListActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as already unbound.
   */
  protected T target;

  private View ivSearchBackView;

  private View tvClearETView;

  public CityListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEtSearchInput = finder.findRequiredViewAsType(source, R.id.et_search_input, "field 'mEtSearchInput'", EditText.class);
    // The clear view is found as a plain View first, so the same object can be cast into the
    // field, kept for unbinding and given a listener.
    view = finder.findRequiredView(source, R.id.tv_search_clear, "field 'tvClearET' and method 'onViewClicked'");
    target.tvClearET = finder.castView(view, R.id.tv_search_clear, "field 'tvClearET'", TextView.class);
    tvClearETView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSearchTitleBarName = finder.findRequiredViewAsType(source, R.id.tv_search_title_bar_name, "field 'mTvSearchTitleBarName'", TextView.class);
    target.mResultListView = finder.findRequiredViewAsType(source, R.id.listview_search_result, "field 'mResultListView'", ListView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
    view = finder.findRequiredView(source, R.id.iv_search_back, "method 'onViewClicked'");
    ivSearchBackView = view;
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

    target.mEtSearchInput = null;
    target.tvClearET = null;
    target.mTvSearchTitleBarName = null;
    target.mResultListView = null;
    target.emptyView = null;

    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    tvClearETView.setOnClickListener(null);
    tvClearETView = null;

    this.target = null;
  }
}
