/*
 * Binds the home screen's views to HomeFragment's fields and wires five entry views to its
 * onViewClicked handler, then undoes all of it in unbind. The constructor looks up each required
 * view by id in source and assigns it to the target, failing if a view is missing or has the wrong
 * type. Each clickable view is also kept in a private field, so unbind can remove its listener
 * later. unbind must be called at most once, after the constructor, and clears every field it set.
 */
package net.norlador.air.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;
import net.norlador.air.widget.AirLoadingLayout;
import net.norlador.air.widget.MarqueeView;
import net.norlador.air.widget.tablayout.InertiaScrollView;
import net.norlador.air.widget.tablayout.NoScrollRecyclerView;

/**
 * T lets a subclass of HomeFragment reuse these bindings, since it only needs the same annotated
 * fields and handler.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view only so unbind can detach its listener; the same applies to the four
   * fields below.
   */
  private View view2131690196;

  private View view2131690197;

  private View view2131690198;

  private View view2131690199;

  private View view2131690200;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.bannerHome = finder.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The ivSideIcon field is filled from the view with id btn_back, so the layout must give that
    // id to an ImageView.
    target.ivSideIcon = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'ivSideIcon'", ImageView.class);
    target.marqueView = finder.findRequiredViewAsType(source, R.id.marqueView, "field 'marqueView'", MarqueeView.class);
    target.rvHome = finder.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", NoScrollRecyclerView.class);
    target.mSearchEdit = finder.findRequiredViewAsType(source, R.id.search_home_module_edit, "field 'mSearchEdit'", EditText.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.rotate_header_home_fragment, "field 'mPtrFrame'", PtrFrameLayout.class);
    target.svHome = finder.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", InertiaScrollView.class);
    target.mLoadingLayout = finder.findRequiredViewAsType(source, R.id.loading_layout_home, "field 'mLoadingLayout'", AirLoadingLayout.class);
    // All five clickable views send clicks to the same onViewClicked, so that method has to tell
    // them apart by view id.
    View view = finder.findRequiredView(source, R.id.tv_home_airJet, "method 'onViewClicked'");
    view2131690196 = view;
    // ButterKnife's debouncing listener ignores a second click that comes before it re-enables
    // itself, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_airTaxi, "method 'onViewClicked'");
    view2131690197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_airTrans, "method 'onViewClicked'");
    view2131690198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_airTrain, "method 'onViewClicked'");
    view2131690199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_enterCommunity, "method 'onViewClicked'");
    view2131690200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, because the last step of this method
    // clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerHome = null;
    target.tvTitle = null;
    target.ivSideIcon = null;
    target.marqueView = null;
    target.rvHome = null;
    target.mSearchEdit = null;
    target.mPtrFrame = null;
    target.svHome = null;
    target.mLoadingLayout = null;

    // Removing the listener drops the anonymous listener, which holds a reference to target,
    // before the view field is cleared.
    view2131690196.setOnClickListener(null);
    view2131690196 = null;
    view2131690197.setOnClickListener(null);
    view2131690197 = null;
    view2131690198.setOnClickListener(null);
    view2131690198 = null;
    view2131690199.setOnClickListener(null);
    view2131690199 = null;
    view2131690200.setOnClickListener(null);
    view2131690200 = null;

    this.target = null;
  }
}
