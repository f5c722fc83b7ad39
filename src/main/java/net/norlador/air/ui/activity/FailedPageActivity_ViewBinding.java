/*
 * Connects FailedPageActivity's fields to views found by id through a ButterKnife Finder and
 * routes all four clickable views to one onViewClicked, so the activity must branch on the clicked
 * view's id. Each required lookup throws at bind time if its id is missing from the source. The
 * kept View fields pair with unbind, which needs them to detach the listeners it attached.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

/**
 * Binds FailedPageActivity's title bar and message views, and sends clicks on back, service, redo
 * and go-home to onViewClicked; unbind clears the fields and detaches the listeners.
 */
public class FailedPageActivity_ViewBinding<T extends FailedPageActivity> implements Unbinder {
  protected T target;

  private View mTvFailedPageRedoView;

  private View tvFailedPageGoHomeView;

  private View ivBackView;

  private View ivServiceView;

  public FailedPageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views that are both a field and a click source are looked up once as View, then cast; unbind
    // later detaches the uncast reference.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.btn_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_service, "field 'ivService' and method 'onViewClicked'");
    target.ivService = finder.castView(view, R.id.btn_service, "field 'ivService'", ImageView.class);
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_failed_page_redo, "field 'mTvFailedPageRedo' and method 'onViewClicked'");
    target.mTvFailedPageRedo = finder.castView(view, R.id.tv_failed_page_redo, "field 'mTvFailedPageRedo'", TextView.class);
    mTvFailedPageRedoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFailedPageMsgInfo = finder.findRequiredViewAsType(source, R.id.tv_failed_page_msg_info, "field 'mTvFailedPageMsgInfo'", TextView.class);
    // Go-home is bound for clicks only, so no activity field receives it and only this binding's
    // own reference remains.
    view = finder.findRequiredView(source, R.id.tv_failed_page_go_home, "method 'onViewClicked'");
    tvFailedPageGoHomeView = view;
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
    // Unbinding twice throws, because the last step below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivService = null;
    target.mTvTitle = null;
    target.mTvFailedPageRedo = null;
    target.mTvFailedPageMsgInfo = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which in turn hold
    // target.
    mTvFailedPageRedoView.setOnClickListener(null);
    mTvFailedPageRedoView = null;
    tvFailedPageGoHomeView.setOnClickListener(null);
    tvFailedPageGoHomeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;

    this.target = null;
  }
}
