/*
 * Fills the four view fields of PointsRuleActivity from the source by id and clears them again on
 * unbind. It keeps the activity reference only while bound.
 */
package net.norlador.air.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class PointsRuleActivity_ViewBinding<T extends PointsRuleActivity> implements Unbinder {
  protected T target;

  public PointsRuleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes the Finder fail
    // with the field name in its message.
    target.ivTitleBarBlueBack = finder.findRequiredViewAsType(source, R.id.iv_title_bar_blue_back, "field 'ivTitleBarBlueBack'", ImageView.class);
    target.tvTitleBarBlueName = finder.findRequiredViewAsType(source, R.id.tv_title_bar_blue_name, "field 'tvTitleBarBlueName'", TextView.class);
    target.ivTitleBarBlueMore = finder.findRequiredViewAsType(source, R.id.iv_title_bar_blue_more, "field 'ivTitleBarBlueMore'", ImageView.class);
    target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBarBlueBack = null;
    target.tvTitleBarBlueName = null;
    target.ivTitleBarBlueMore = null;
    target.tvSave = null;

    this.target = null;
  }
}
