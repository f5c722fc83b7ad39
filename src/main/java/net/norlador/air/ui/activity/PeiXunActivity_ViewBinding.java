/*
 * Looks up three views in source by id and writes them straight into the target's fields. unbind
 * sets those fields back to null. There are no listeners, so unbind only clears references.
 */
package net.norlador.air.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import net.norlador.air.R;

/**
 * Binds PeiXunActivity's title, back button and list; it has no click bindings.
 */
public class PeiXunActivity_ViewBinding<T extends PeiXunActivity> implements Unbinder {
  protected T target;

  public PeiXunActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all three views.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_airTrans, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
