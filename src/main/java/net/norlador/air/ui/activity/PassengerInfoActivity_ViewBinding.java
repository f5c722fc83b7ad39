/*
 * Connects PassengerInfoActivity's bound fields and click handlers to its layout. The constructor
 * finds each required view and casts it into the matching field. For the add, back and more views
 * it also installs a debounced click listener that forwards to the activity. Those three views are
 * kept in private fields so that unbind() can detach their listeners after it clears the
 * activity's fields.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tubb.smrv.SwipeMenuRecyclerView;

import net.norlador.air.R;

public class PassengerInfoActivity_ViewBinding<T extends PassengerInfoActivity> implements Unbinder {
  protected T target;

  private View viewTvAdd;

  private View viewTitleBarBlueBack;

  private View viewTitleBarBlueMore;

  public PassengerInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. castView then checks that the
    // view is a TextView, and any error uses the description to name the field.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svContent =
        finder.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", SwipeMenuRecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    viewTitleBarBlueBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view carries two handlers, so each debounced click calls onViewClicked(View)
        // and then the no-argument onViewClicked, in that order.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.tvTitleBarBlueName =
        finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore' and method 'onViewClicked'");
    target.ivTitleBarBlueMore = finder.castView(view, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
    viewTitleBarBlueMore = view;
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
    // Guards against a second unbind. this.target is nulled only at the end of the method, so the
    // first call always passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAdd = null;
    target.svContent = null;
    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;

    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTitleBarBlueBack.setOnClickListener(null);
    viewTitleBarBlueBack = null;
    viewTitleBarBlueMore.setOnClickListener(null);
    viewTitleBarBlueMore = null;

    this.target = null;
  }
}
