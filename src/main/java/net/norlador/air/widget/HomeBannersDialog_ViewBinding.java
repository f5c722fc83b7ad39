/*
 * The constructor looks up each view through finder on source, casts it into the dialog's field,
 * and keeps its own reference to that view. It then sets a click listener that forwards the
 * clicked view to onViewClicked. unbind uses the kept references to remove the listeners. It can
 * run only once, because it nulls target.
 */
package net.norlador.air.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

/**
 * Binds the popup ad dialog's image and close button and sends clicks on both to onViewClicked;
 * unbind clears the fields and detaches the listeners.
 */
public class HomeBannersDialog_ViewBinding<T extends HomeBannersDialog> implements Unbinder {
  /**
   * A null target marks bindings that have already been cleared.
   */
  protected T target;

  private View mImgIconView;

  private View mBtnCloseView;

  public HomeBannersDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.img_icon, "field 'mImgIcon' and method 'onViewClicked'");
    target.mImgIcon = finder.castView(view, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    mImgIconView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same method, and the dialog tells them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = finder.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
    mBtnCloseView = view;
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
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgIcon = null;
    target.mBtnClose = null;

    mImgIconView.setOnClickListener(null);
    mImgIconView = null;
    mBtnCloseView.setOnClickListener(null);
    mBtnCloseView = null;

    this.target = null;
  }
}
