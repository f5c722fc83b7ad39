/*
 * Connects OrderRefundDialog's annotated fields and click handler to views found in source, and
 * undoes that on unbind. The constructor fills the text field and both button fields and wires
 * both buttons to the dialog's onViewClicked. It keeps the two button views so unbind can detach
 * their listeners before dropping every reference.
 */
package net.norlador.air.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class OrderRefundDialog_ViewBinding<T extends OrderRefundDialog> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener set here.
   */
  private View cancelView;

  private View confirmView;

  public OrderRefundDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, instead
    // of leaving the field null.
    target.mEtPopRefund = finder.findRequiredViewAsType(source, R.id.et_pop_refund, "field 'mEtPopRefund'", EditText.class);
    view = finder.findRequiredView(source, R.id.bt_pop_refund_cancel, "field 'mBtPopRefundCancel' and method 'onViewClicked'");
    target.mBtPopRefundCancel = finder.castView(view, R.id.bt_pop_refund_cancel, "field 'mBtPopRefundCancel'", Button.class);
    cancelView = view;
    // ButterKnife's debouncing listener drops a further click arriving before the previous one's
    // reset runs on the main thread, so a double tap reaches the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_pop_refund_confirm, "field 'mBtPopRefundConfirm' and method 'onViewClicked'");
    target.mBtPopRefundConfirm = finder.castView(view, R.id.bt_pop_refund_confirm, "field 'mBtPopRefundConfirm'", Button.class);
    confirmView = view;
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
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPopRefund = null;
    target.mBtPopRefundCancel = null;
    target.mBtPopRefundConfirm = null;

    // Detaching the listeners stops the buttons from calling into a dialog whose fields are now
    // null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
