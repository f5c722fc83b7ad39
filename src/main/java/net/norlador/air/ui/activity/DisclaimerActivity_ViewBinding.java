/*
 * Attaches DisclaimerActivity's title-bar views and rule text to its fields, and sends back and
 * more clicks through debouncing listeners to onViewClicked. The two clickable views are also kept
 * here so that unbind can remove their listeners. unbind may be called once and throws on a second
 * call.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.codeboy.android.aligntextview.AlignTextView;

import net.norlador.air.R;

public class DisclaimerActivity_ViewBinding<T extends DisclaimerActivity> implements Unbinder {
  protected T target;

  private View view2131690555;

  private View view2131690556;

  /**
   * Each lookup is required. A missing id, or a view of another class, makes the Finder throw, and
   * the quoted description names the field in the error.
   */
  public DisclaimerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack' and method 'onViewClicked'");
    target.ivTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    view2131690555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore' and method 'onViewClicked'");
    target.ivTitleBarBlueMore = finder.castView(view, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
    view2131690556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // rules1 is bound without a listener, so it is not remembered here and unbind only nulls the
    // field.
    target.rules1 = finder.findRequiredViewAsType(source, R.id.tv_rule1, "field 'rules1'", AlignTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;
    target.tvSave = null;
    target.rules1 = null;

    // Listeners are cleared before the references are dropped, since each listener captures target
    // and would keep the activity reachable through its view.
    view2131690555.setOnClickListener(null);
    view2131690555 = null;
    view2131690556.setOnClickListener(null);
    view2131690556 = null;

    this.target = null;
  }
}
