/*
 * The constructor finds every view by id through finder on source and stores it in the dialog's
 * field. For the five stars and the two buttons, it also keeps its own reference and sets a
 * listener that forwards the clicked view to onViewClicked. unbind nulls every field and uses the
 * kept references to detach each listener. Because unbind clears target, it can run only once.
 */
package net.norlador.air.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

/**
 * Binds the comment dialog's five stars, text box and buttons and sends clicks on the stars and
 * buttons to onViewClicked; unbind clears the fields and detaches the listeners.
 */
public class OrderCommentDialog_ViewBinding<T extends OrderCommentDialog> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * This and the following view fields exist only so that unbind can remove their listeners; the
   * dialog's own fields are nulled separately.
   */
  private View mIvStar01View;

  private View mIvStar02View;

  private View mIvStar03View;

  private View mIvStar04View;

  private View mIvStar05View;

  private View mBtPopCommentCancelView;

  private View mBtPopCommentConfirmView;

  public OrderCommentDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is the text of the error raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.iv_star_01, "field 'mIvStar01' and method 'onViewClicked'");
    target.mIvStar01 = finder.castView(view, R.id.iv_star_01, "field 'mIvStar01'", ImageView.class);
    mIvStar01View = view;
    // Every clickable view gets its own debouncing listener, which drops clicks that arrive before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same method, and the dialog tells them apart by the
        // view it is passed, for example to set a star rating.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star_02, "field 'mIvStar02' and method 'onViewClicked'");
    target.mIvStar02 = finder.castView(view, R.id.iv_star_02, "field 'mIvStar02'", ImageView.class);
    mIvStar02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star_03, "field 'mIvStar03' and method 'onViewClicked'");
    target.mIvStar03 = finder.castView(view, R.id.iv_star_03, "field 'mIvStar03'", ImageView.class);
    mIvStar03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star_04, "field 'mIvStar04' and method 'onViewClicked'");
    target.mIvStar04 = finder.castView(view, R.id.iv_star_04, "field 'mIvStar04'", ImageView.class);
    mIvStar04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_star_05, "field 'mIvStar05' and method 'onViewClicked'");
    target.mIvStar05 = finder.castView(view, R.id.iv_star_05, "field 'mIvStar05'", ImageView.class);
    mIvStar05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment box is only found and cast; it gets no listener, so unbind only nulls its field.
    target.mEtPopComment = finder.findRequiredViewAsType(source, R.id.et_pop_comment, "field 'mEtPopComment'", EditText.class);
    view = finder.findRequiredView(source, R.id.bt_pop_comment_cancel, "field 'mBtPopCommentCancel' and method 'onViewClicked'");
    target.mBtPopCommentCancel = finder.castView(view, R.id.bt_pop_comment_cancel, "field 'mBtPopCommentCancel'", Button.class);
    mBtPopCommentCancelView = view;
    // The cancel and confirm buttons go to the same handler as the stars.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_pop_comment_confirm, "field 'mBtPopCommentConfirm' and method 'onViewClicked'");
    target.mBtPopCommentConfirm = finder.castView(view, R.id.bt_pop_comment_confirm, "field 'mBtPopCommentConfirm'", Button.class);
    mBtPopCommentConfirmView = view;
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
    // A second call throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the dialog's fields releases its references to the views.
    target.mIvStar01 = null;
    target.mIvStar02 = null;
    target.mIvStar03 = null;
    target.mIvStar04 = null;
    target.mIvStar05 = null;
    target.mEtPopComment = null;
    target.mBtPopCommentCancel = null;
    target.mBtPopCommentConfirm = null;

    // Each listener is removed before the kept reference is dropped, because without the reference
    // the listener could no longer be reached.
    mIvStar01View.setOnClickListener(null);
    mIvStar01View = null;
    mIvStar02View.setOnClickListener(null);
    mIvStar02View = null;
    mIvStar03View.setOnClickListener(null);
    mIvStar03View = null;
    mIvStar04View.setOnClickListener(null);
    mIvStar04View = null;
    mIvStar05View.setOnClickListener(null);
    mIvStar05View = null;
    mBtPopCommentCancelView.setOnClickListener(null);
    mBtPopCommentCancelView = null;
    mBtPopCommentConfirmView.setOnClickListener(null);
    mBtPopCommentConfirmView = null;

    this.target = null;
  }
}
