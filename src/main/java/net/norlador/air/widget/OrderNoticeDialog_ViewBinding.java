/*
 * The constructor finds the notice layout by id, stores it in the dialog's field, and sets a
 * debouncing listener on it. unbind nulls that field, removes the listener, and clears target, so
 * a second call throws.
 */
package net.norlador.air.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

/**
 * Binds the notice dialog's layout and sends a click on it to onViewClicked; unbind clears the
 * field and detaches the listener.
 */
public class OrderNoticeDialog_ViewBinding<T extends OrderNoticeDialog> implements Unbinder {
  protected T target;

  private View mLyNoticeView;

  public OrderNoticeDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is the text of the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.ly_notice, "field 'mLyNotice' and method 'onViewClicked'");
    target.mLyNotice = finder.castView(view, R.id.ly_notice, "field 'mLyNotice'", LinearLayout.class);
    mLyNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view here, since this layout is the only view it is bound to.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLyNotice = null;

    mLyNoticeView.setOnClickListener(null);
    mLyNoticeView = null;

    this.target = null;
  }
}
