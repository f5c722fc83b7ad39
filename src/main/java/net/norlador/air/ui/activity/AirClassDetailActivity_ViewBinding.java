/*
 * Looks up each required view of AirClassDetailActivity in the source and casts it into the
 * matching field. It also wires the back and service buttons to onBackClick and onServiceClick
 * through debouncing click listeners. The two clicked views are kept so that unbind can detach
 * their listeners; unbind nulls every field and may run only once.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class AirClassDetailActivity_ViewBinding<T extends AirClassDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so that unbind can remove its listener.
   */
  private View view2131690562;

  /**
   * Holds the service button for the same reason.
   */
  private View view2131690564;

  public AirClassDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTopBarLayout = finder.findRequiredViewAsType(source, R.id.detail_air_class_top_bar, "field 'mTopBarLayout'", RelativeLayout.class);
    View view;
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    view = finder.findRequiredView(source, R.id.title_bar_back_button, "field 'mBackButton' and method 'onBackClick'");
    target.mBackButton = finder.castView(view, R.id.title_bar_back_button, "field 'mBackButton'", ImageView.class);
    view2131690562 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onBackClick fires once for a burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mTopBarTitleView = finder.findRequiredViewAsType(source, R.id.title_bar_name_text, "field 'mTopBarTitleView'", TextView.class);
    view = finder.findRequiredView(source, R.id.title_bar_service_button, "field 'mServiceButton' and method 'onServiceClick'");
    target.mServiceButton = finder.castView(view, R.id.title_bar_service_button, "field 'mServiceButton'", ImageView.class);
    view2131690564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceClick();
      }
    });
    target.mDetailTitleView = finder.findRequiredViewAsType(source, R.id.detail_air_class_title_view, "field 'mDetailTitleView'", TextView.class);
    target.mDetailContentView = finder.findRequiredViewAsType(source, R.id.detail_air_class_content_text_view, "field 'mDetailContentView'", WebView.class);
    target.mNoNetwork = finder.findRequiredViewAsType(source, R.id.no_network_layout, "field 'mNoNetwork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBarLayout = null;
    target.mBackButton = null;
    target.mTopBarTitleView = null;
    target.mServiceButton = null;
    target.mDetailTitleView = null;
    target.mDetailContentView = null;
    target.mNoNetwork = null;

    // The listeners are cleared before the references are dropped, so the views no longer reach
    // the target through the anonymous listeners.
    view2131690562.setOnClickListener(null);
    view2131690562 = null;
    view2131690564.setOnClickListener(null);
    view2131690564 = null;

    this.target = null;
  }
}
