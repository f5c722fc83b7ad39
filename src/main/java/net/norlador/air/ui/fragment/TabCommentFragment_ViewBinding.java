/*
 * Puts the comment tab's layout views into the fragment's fields and sends clicks on three filter
 * labels (all, guest, buyer) to the matching handlers. The constructor looks up each required view
 * in source through the Finder and assigns it to target. For each clickable label it also keeps
 * the view in a private field so unbind can detach the listener. unbind then nulls target's
 * fields, clears those listeners and drops target, so calling it a second time throws.
 */
package net.norlador.air.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.norlador.air.R;

public class TabCommentFragment_ViewBinding<T extends TabCommentFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the "all" label so unbind can remove its listener; the next two fields do the same for
   * the guest and buyer labels.
   */
  private View view2131690184;

  private View view2131690186;

  private View view2131690185;

  public TabCommentFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mFrameLayout = finder.findRequiredViewAsType(source, R.id.tab_comment_frame_layout, "field 'mFrameLayout'", PtrFrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.tab_comment_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The untyped lookup returns the raw View, which is needed both for the typed field and for
    // attaching the listener; the description names the field and the method for the error raised
    // if the id is absent.
    view = finder.findRequiredView(source, R.id.tv_air_trans_com_all, "field 'mCommentAllView' and method 'onAllClick'");
    target.mCommentAllView = finder.castView(view, R.id.tv_air_trans_com_all, "field 'mCommentAllView'", TextView.class);
    view2131690184 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession and forwards
    // the rest to doClick, which calls the fragment handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_air_trans_com_guest, "field 'mCommentGuestView' and method 'onGuestClick'");
    target.mCommentGuestView = finder.castView(view, R.id.tv_air_trans_com_guest, "field 'mCommentGuestView'", TextView.class);
    view2131690186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuestClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_air_trans_com_buy, "field 'mCommentBuyerView' and method 'onBuyerClick'");
    target.mCommentBuyerView = finder.castView(view, R.id.tv_air_trans_com_buy, "field 'mCommentBuyerView'", TextView.class);
    view2131690185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyerClick();
      }
    });
    // The empty-data, no-network and kind-selector layouts are bound only as fields, with no click
    // handling.
    target.mEmptyData = finder.findRequiredViewAsType(source, R.id.empty_data_layout, "field 'mEmptyData'", LinearLayout.class);
    target.mNoNetwork = finder.findRequiredViewAsType(source, R.id.no_network_layout, "field 'mNoNetwork'", LinearLayout.class);
    target.llComKindLayout = finder.findRequiredViewAsType(source, R.id.ll_com_kind_layout, "field 'llComKindLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call fails at once instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrameLayout = null;
    target.mRecyclerView = null;
    target.mCommentAllView = null;
    target.mCommentGuestView = null;
    target.mCommentBuyerView = null;
    target.mEmptyData = null;
    target.mNoNetwork = null;
    target.llComKindLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    view2131690184.setOnClickListener(null);
    view2131690184 = null;
    view2131690186.setOnClickListener(null);
    view2131690186 = null;
    view2131690185.setOnClickListener(null);
    view2131690185 = null;

    this.target = null;
  }
}
