/*
 * Looks up the close button, the description text and the notice layout in source, stores them in
 * the target's fields and connects the close click. unbind reverses this, and it can run only
 * once.
 */
package net.norlador.air.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class VenueTemplatesDescriptionDialog_ViewBinding<T extends VenueTemplatesDescriptionDialog> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can take the click listener off the close button.
   */
  private View view2131690130;

  public VenueTemplatesDescriptionDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails outright if the view is missing, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = finder.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
    view2131690130 = view;
    // The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvDescription = finder.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mLyNotice = finder.findRequiredViewAsType(source, R.id.ly_notice, "field 'mLyNotice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnClose = null;
    target.mTvDescription = null;
    target.mLyNotice = null;

    view2131690130.setOnClickListener(null);
    view2131690130 = null;

    this.target = null;
  }
}
