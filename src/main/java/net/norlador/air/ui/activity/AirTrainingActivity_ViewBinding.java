/*
 * Binds the title bar and the bottom navigator of an AirTrainingActivity and wires the back and
 * service buttons to its setBackButton and setServiceButton methods through debounced click
 * listeners. The two clickable views are also kept in private fields so that unbind() can detach
 * their listeners, clear the target's fields and then drop the target.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;
import net.norlador.air.widget.TrainingNavigatorView;

public class AirTrainingActivity_ViewBinding<T extends AirTrainingActivity> implements Unbinder {
  protected T target;

  private View view2131690562;

  private View view2131690564;

  /**
   * Each lookup is required, so a missing id stops construction; the listeners capture target, so
   * they call straight into the activity.
   */
  public AirTrainingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.training_title_bar, "field 'mTitleLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.title_bar_back_button, "field 'mBackButton' and method 'setBackButton'");
    target.mBackButton = finder.castView(view, R.id.title_bar_back_button, "field 'mBackButton'", ImageView.class);
    view2131690562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackButton();
      }
    });
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.title_bar_name_text, "field 'mTitleView'", TextView.class);
    view = finder.findRequiredView(source, R.id.title_bar_service_button, "field 'mServiceButton' and method 'setServiceButton'");
    target.mServiceButton = finder.castView(view, R.id.title_bar_service_button, "field 'mServiceButton'", ImageView.class);
    view2131690564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setServiceButton();
      }
    });
    target.mNavigatorView = finder.findRequiredViewAsType(source, R.id.training_bottom_navigator_view, "field 'mNavigatorView'", TrainingNavigatorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind, because the fields below have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLayout = null;
    target.mBackButton = null;
    target.mTitleView = null;
    target.mServiceButton = null;
    target.mNavigatorView = null;

    // Removing the listeners releases their captured reference to the activity from views that may
    // outlive it.
    view2131690562.setOnClickListener(null);
    view2131690562 = null;
    view2131690564.setOnClickListener(null);
    view2131690564 = null;

    this.target = null;
  }
}
