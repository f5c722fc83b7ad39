/*
 * Finds each view of a GeneralViewHolder1 row by id and stores it in the matching holder field,
 * then nulls those fields again on unbind. All eighteen lookups run in the constructor, so a
 * layout missing any of these ids fails as soon as the holder is bound, not later when the adapter
 * touches the field. Unbind may run only once, and the target field doubles as the still-bound
 * flag.
 */
package net.norlador.air.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class DisplayImagesAdapter$GeneralViewHolder1_ViewBinding<T extends DisplayImagesAdapter.GeneralViewHolder1> implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  public DisplayImagesAdapter$GeneralViewHolder1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view is not of the given class; the first such lookup to fail is
    // the one reported.
    target.imagIcon = finder.findRequiredViewAsType(source, R.id.imag_icon, "field 'imagIcon'", ImageView.class);
    target.tvIconText = finder.findRequiredViewAsType(source, R.id.tv_icon_text, "field 'tvIconText'", TextView.class);
    target.imgIcon1 = finder.findRequiredViewAsType(source, R.id.img_icon1, "field 'imgIcon1'", ImageView.class);
    target.tvDes1 = finder.findRequiredViewAsType(source, R.id.tv_des1, "field 'tvDes1'", TextView.class);
    target.imgIcon2 = finder.findRequiredViewAsType(source, R.id.img_icon2, "field 'imgIcon2'", ImageView.class);
    target.tvDes2 = finder.findRequiredViewAsType(source, R.id.tv_des2, "field 'tvDes2'", TextView.class);
    target.imgIcon3 = finder.findRequiredViewAsType(source, R.id.img_icon3, "field 'imgIcon3'", ImageView.class);
    target.tvDes3 = finder.findRequiredViewAsType(source, R.id.tv_des3, "field 'tvDes3'", TextView.class);
    target.imgIcon4 = finder.findRequiredViewAsType(source, R.id.img_icon4, "field 'imgIcon4'", ImageView.class);
    target.tvDes4 = finder.findRequiredViewAsType(source, R.id.tv_des4, "field 'tvDes4'", TextView.class);
    // The fifth slot is bound here only; the bindings for the other three holders stop at slot
    // four.
    target.imgIcon5 = finder.findRequiredViewAsType(source, R.id.img_icon5, "field 'imgIcon5'", ImageView.class);
    target.tvDes5 = finder.findRequiredViewAsType(source, R.id.tv_des5, "field 'tvDes5'", TextView.class);
    target.flCategory = finder.findRequiredViewAsType(source, R.id.fl_category, "field 'flCategory'", FrameLayout.class);
    target.rlContent1 = finder.findRequiredViewAsType(source, R.id.rl_content1, "field 'rlContent1'", RelativeLayout.class);
    target.rlContent2 = finder.findRequiredViewAsType(source, R.id.rl_content2, "field 'rlContent2'", RelativeLayout.class);
    target.rlContent3 = finder.findRequiredViewAsType(source, R.id.rl_content3, "field 'rlContent3'", RelativeLayout.class);
    target.rlContent4 = finder.findRequiredViewAsType(source, R.id.rl_content4, "field 'rlContent4'", RelativeLayout.class);
    target.rlContent5 = finder.findRequiredViewAsType(source, R.id.rl_content5, "field 'rlContent5'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind this.target is null, so a repeated call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagIcon = null;
    target.tvIconText = null;
    target.imgIcon1 = null;
    target.tvDes1 = null;
    target.imgIcon2 = null;
    target.tvDes2 = null;
    target.imgIcon3 = null;
    target.tvDes3 = null;
    target.imgIcon4 = null;
    target.tvDes4 = null;
    target.imgIcon5 = null;
    target.tvDes5 = null;
    target.flCategory = null;
    target.rlContent1 = null;
    target.rlContent2 = null;
    target.rlContent3 = null;
    target.rlContent4 = null;
    target.rlContent5 = null;

    // Dropping the reference also lets the holder and its views be collected while this binding
    // object is still held.
    this.target = null;
  }
}
