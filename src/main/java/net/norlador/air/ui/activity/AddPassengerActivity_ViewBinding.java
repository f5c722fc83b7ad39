/*
 * Connects AddPassengerActivity's layout to its seven view fields and its click handler. The
 * constructor finds each required view, type-checks it and stores it on the activity. For the back
 * arrow, the phone icon and the confirm button, it also attaches a listener that forwards to
 * onViewClicked. Those three views are kept privately so unbind can detach their listeners. unbind
 * clears the activity's fields, then the listeners, then target, and throws if called again.
 */
package net.norlador.air.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class AddPassengerActivity_ViewBinding<T extends AddPassengerActivity> implements Unbinder {
  protected T target;

  private View ivTitleBarBlueBackView;

  private View ivTitleBarBlueMoreView;

  private View tvConfirmView;

  public AddPassengerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id produces an error
    // naming everything that needed it.
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack' and method 'onViewClicked'");
    target.ivTitleBarBlueBack = finder.castView(view, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    ivTitleBarBlueBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore' and method 'onViewClicked'");
    target.ivTitleBarBlueMore = finder.castView(view, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
    ivTitleBarBlueMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debounced, so a rapid double tap on confirm reaches onViewClicked once rather than
    // submitting the passenger twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three input fields get no listeners; findRequiredViewAsType does the lookup and the
    // EditText type check in one call.
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = finder.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etIdentity = finder.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;
    target.tvConfirm = null;
    target.etName = null;
    target.etMobile = null;
    target.etIdentity = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // target.
    ivTitleBarBlueBackView.setOnClickListener(null);
    ivTitleBarBlueBackView = null;
    ivTitleBarBlueMoreView.setOnClickListener(null);
    ivTitleBarBlueMoreView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
