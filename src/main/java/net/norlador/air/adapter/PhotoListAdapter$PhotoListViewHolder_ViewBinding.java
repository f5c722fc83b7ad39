/*
 * Looks up a photo row's image and delete icon through the Finder, both as ImageViews, into the
 * PhotoListViewHolder fields, and clears both fields on unbind. A second unbind throws
 * IllegalStateException because the first one nulls the target reference.
 */
package net.norlador.air.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class PhotoListAdapter$PhotoListViewHolder_ViewBinding<T extends PhotoListAdapter.PhotoListViewHolder>
        implements Unbinder {
    protected T target;

    public PhotoListAdapter$PhotoListViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mImgPhoto = finder.findRequiredViewAsType(source, R.id.img_item_content, "field 'mImgPhoto'",
                ImageView.class);
        target.ivDel = finder.findRequiredViewAsType(source, R.id.iv_item_photo_del, "field 'ivDel'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImgPhoto = null;
        target.ivDel = null;

        this.target = null;
    }
}
