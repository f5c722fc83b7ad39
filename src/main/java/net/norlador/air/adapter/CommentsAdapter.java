/*
 * Binds comment rows showing the owner avatar cropped to a circle, the name, date, text and
 * rating, and also serves as the paint source for a FlexibleDividerDecoration that draws lines
 * between rows. A null item leaves the row's views untouched.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.CommentDataBean;
import net.norlador.air.utils.DensityUtil;
import net.norlador.air.widget.CropCircleTransformation;
import net.norlador.air.widget.divider.FlexibleDividerDecoration;

public class CommentsAdapter extends BaseQuickAdapter<CommentDataBean, BaseViewHolder> implements FlexibleDividerDecoration.PaintProvider {
    /**
     * Holds the context passed to the constructor, which Glide, color lookup and dp conversion
     * use; it hides the base adapter's field of the same name.
     */
    private Context mContext;

    public CommentsAdapter(Context context, @Nullable List<CommentDataBean> data) {
        super(R.layout.item_comment, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDataBean item) {
        ImageView imageView = helper.getView(R.id.comment_owner_image_view);
        TextView nameView = helper.getView(R.id.comment_owner_name_text_view);
        TextView timeView = helper.getView(R.id.comment_time_text_view);
        TextView contentView = helper.getView(R.id.comment_content_text_view);
        RatingBar ratingBar = helper.getView(R.id.comment_item_rating_bar);

        // Empty text fields clear the view, so a recycled row does not show an older comment's
        // name, date or text.
        if (item != null) {
            // The owner must be non-null, because its avatar and name are read without a check;
            // the head picture shows until the avatar loads.
            Glide.with(mContext)
                    .load(item.getOwner().getAvatar())
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .placeholder(R.mipmap.head_pic)
                    .into(imageView);
            if (!TextUtils.isEmpty(item.getOwner().getName())) {
                nameView.setText(item.getOwner().getName());
            } else {
                nameView.setText("");
            }
            if (!TextUtils.isEmpty(item.getDate())) {
                timeView.setText(item.getDate());
            } else {
                timeView.setText("");
            }
            if (!TextUtils.isEmpty(item.getContent())) {
                contentView.setText(item.getContent());
            } else {
                contentView.setText("");
            }
            // A rate of 0 or less hides the bar with INVISIBLE rather than GONE, so it still takes
            // its space and rows keep the same height.
            if (item.getRate() > 0) {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setRating(item.getRate());
            } else {
                ratingBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // Builds a new anti-aliased Paint on every call, with the divider color and a stroke of 1
        // dp converted to pixels; position and parent are not used, so every divider looks the
        // same.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(mContext, R.color.divider_color));
        paint.setStrokeWidth(DensityUtil.dip2px(mContext, 1));
        return paint;
    }
}
