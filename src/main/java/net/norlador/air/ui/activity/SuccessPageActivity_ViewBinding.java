/*
 * Connects SuccessPageActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view in source and assigns it to the target's field. For the three clickable views
 * it also installs a listener that forwards to onViewClicked and keeps the view, so unbind can
 * detach the listener later. unbind clears every field and listener, and can run only once.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class SuccessPageActivity_ViewBinding<T extends SuccessPageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View view2131689892;

  private View view2131690093;

  private View view2131690094;

  public SuccessPageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup: if the view is absent, ButterKnife fails at bind time with the given
    // description instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131689892 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnService = finder.findRequiredViewAsType(source, R.id.btn_service, "field 'btnService'", ImageView.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view2131690093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_home, "field 'tvToHome' and method 'onViewClicked'");
    target.tvToHome = finder.castView(view, R.id.tv_to_home, "field 'tvToHome'", TextView.class);
    view2131690094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgInfo = finder.findRequiredViewAsType(source, R.id.tv_success_page_msg_info, "field 'tvMsgInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.btnService = null;
    target.tvSave = null;
    target.tvOrder = null;
    target.tvToHome = null;
    target.tvMsgInfo = null;

    view2131689892.setOnClickListener(null);
    view2131689892 = null;
    view2131690093.setOnClickListener(null);
    view2131690093 = null;
    view2131690094.setOnClickListener(null);
    view2131690094 = null;

    // Clearing target last marks this binding as released.
    this.target = null;
  }
}
