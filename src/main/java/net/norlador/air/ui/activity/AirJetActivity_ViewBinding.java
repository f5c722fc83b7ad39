/*
 * Connects an AirJetActivity to the views of its inflated layout and later disconnects them. The
 * constructor looks up each required view by id, casts it to the type of the target field and
 * stores it on the target. The three ll rows and the back and service buttons also get a
 * debouncing click listener that forwards to the target's single onViewClicked, so that method
 * must branch on the clicked view's id. unbind reverses all of this and may run only once per
 * binding.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class AirJetActivity_ViewBinding<T extends AirJetActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  protected T target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after clearing those fields.
   */
  private View llLxjhView;

  private View llYmfxView;

  private View llGdcxView;

  private View btnBackView;

  private View btnServiceView;

  public AirJetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the id is absent from the layout and names the field
    // given in the string, so a layout that lacks any of these views cannot be bound at all.
    view = finder.findRequiredView(source, R.id.view_lxjh, "field 'viewLxjh'");
    target.viewLxjh = view;
    view = finder.findRequiredView(source, R.id.iv_lxjh, "field 'ivLxjh'");
    // castView fails if the found view is not an ImageView, so the field is never left holding a
    // view of the wrong type.
    target.ivLxjh = finder.castView(view, R.id.iv_lxjh, "field 'ivLxjh'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_lxjh, "field 'tvLxjh'");
    target.tvLxjh = finder.castView(view, R.id.tv_lxjh, "field 'tvLxjh'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_lxjh, "field 'llLxjh' and method 'onViewClicked'");
    target.llLxjh = finder.castView(view, R.id.ll_lxjh, "field 'llLxjh'", LinearLayout.class);
    llLxjhView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding, so a quick double tap
    // on the row reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_ymfx, "field 'viewYmfx'");
    target.viewYmfx = view;
    view = finder.findRequiredView(source, R.id.iv_ymfx, "field 'ivYmfx'");
    target.ivYmfx = finder.castView(view, R.id.iv_ymfx, "field 'ivYmfx'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_ymfx, "field 'tvYmfx'");
    target.tvYmfx = finder.castView(view, R.id.tv_ymfx, "field 'tvYmfx'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_ymfx, "field 'llYmfx' and method 'onViewClicked'");
    target.llYmfx = finder.castView(view, R.id.ll_ymfx, "field 'llYmfx'", LinearLayout.class);
    llYmfxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_gdcx, "field 'viewGdcx'");
    target.viewGdcx = view;
    view = finder.findRequiredView(source, R.id.iv_gdcx, "field 'ivGdcx'");
    target.ivGdcx = finder.castView(view, R.id.iv_gdcx, "field 'ivGdcx'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_gdcx, "field 'tvGdcx'");
    target.tvGdcx = finder.castView(view, R.id.tv_gdcx, "field 'tvGdcx'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_gdcx, "field 'llGdcx' and method 'onViewClicked'");
    target.llGdcx = finder.castView(view, R.id.ll_gdcx, "field 'llGdcx'", LinearLayout.class);
    llGdcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call for views that need no
    // listener, so nothing about them is kept for unbind.
    target.llHomeTabLayout = finder.findRequiredViewAsType(source, R.id.ll_home_tabLayout, "field 'llHomeTabLayout'", LinearLayout.class);
    target.flHomeFragments = finder.findRequiredViewAsType(source, R.id.fl_home_fragments, "field 'flHomeFragments'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_service, "field 'btnService' and method 'onViewClicked'");
    target.btnService = finder.castView(view, R.id.btn_service, "field 'btnService'", ImageView.class);
    btnServiceView = view;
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
    // A second unbind throws here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewLxjh = null;
    target.ivLxjh = null;
    target.tvLxjh = null;
    target.llLxjh = null;
    target.viewYmfx = null;
    target.ivYmfx = null;
    target.tvYmfx = null;
    target.llYmfx = null;
    target.viewGdcx = null;
    target.ivGdcx = null;
    target.tvGdcx = null;
    target.llGdcx = null;
    target.llHomeTabLayout = null;
    target.flHomeFragments = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.btnService = null;

    // The listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the target.
    llLxjhView.setOnClickListener(null);
    llLxjhView = null;
    llYmfxView.setOnClickListener(null);
    llYmfxView = null;
    llGdcxView.setOnClickListener(null);
    llGdcxView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnServiceView.setOnClickListener(null);
    btnServiceView = null;

    this.target = null;
  }
}
