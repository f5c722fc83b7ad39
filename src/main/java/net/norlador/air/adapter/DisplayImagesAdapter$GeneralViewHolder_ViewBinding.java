/*
 * Resolves the fifteen views of a GeneralViewHolder row by id, assigns them to the holder's fields
 * in the constructor and nulls them again in unbind. Because lookups happen eagerly, any id
 * missing from the inflated layout or bound to an unexpected widget class stops holder creation
 * with an exception. The target field is the binding's only state and tells unbind whether it
 * already ran.
 */
package net.norlador.air.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import net.norlador.air.R;

public class DisplayImagesAdapter$GeneralViewHolder_ViewBinding<T extends DisplayImagesAdapter.GeneralViewHolder> implements Unbinder {
  /**
   * Null only after unbind has run; until then it is the holder whose fields were assigned.
   */
  protected T target;

  public DisplayImagesAdapter$GeneralViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType both requires the view and casts it; either failure raises
    // IllegalStateException naming the quoted field.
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
    target.flCategory = finder.findRequiredViewAsType(source, R.id.fl_category, "field 'flCategory'", FrameLayout.class);
    target.rlContent1 = finder.findRequiredViewAsType(source, R.id.rl_content1, "field 'rlContent1'", RelativeLayout.class);
    target.rlContent2 = finder.findRequiredViewAsType(source, R.id.rl_content2, "field 'rlContent2'", RelativeLayout.class);
    target.rlContent3 = finder.findRequiredViewAsType(source, R.id.rl_content3, "field 'rlContent3'", RelativeLayout.class);
    // Only four slots are bound for this holder; its layout needs no fifth-slot ids.
    target.rlContent4 = finder.findRequiredViewAsType(source, R.id.rl_content4, "field 'rlContent4'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind, which would otherwise null fields of a holder already released.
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
    target.flCategory = null;
    target.rlContent1 = null;
    target.rlContent2 = null;
    target.rlContent3 = null;
    target.rlContent4 = null;

    // Set to null after the fields so this binding holds no reference to the holder or its views.
    this.target = null;
  }
}
