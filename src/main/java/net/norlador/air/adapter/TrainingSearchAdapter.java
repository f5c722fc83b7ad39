/*
 * Binds course records into search result rows from item_training_search, each with a rounded
 * cover image, a score tag, the title and the price. The quick-adapter base calls convert with
 * each row's CourseBean. Every field is reset from that item, so a recycled row does not show a
 * previous result's image, tag, title or price. dividerPaint supplies the same 14 dp,
 * rl_aircompany-colored line for every gap.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.CourseBean;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.DensityUtil;
import net.norlador.air.widget.divider.FlexibleDividerDecoration;

public class TrainingSearchAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> implements FlexibleDividerDecoration.PaintProvider {
    /**
     * Hides the base class's mContext field of the same name; Glide, string formatting and the
     * divider paint use this copy.
     */
    private Context mContext;

    public TrainingSearchAdapter(Context context, @Nullable List<CourseBean> data) {
        super(R.layout.item_training_search, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {

        final RoundedImageView coverImageView = helper.getView(R.id.training_search_content_image_view);
        final TextView tagTextView = helper.getView(R.id.training_search_tag_view);
        final TextView titleTextView = helper.getView(R.id.training_search_content_title_view);
        final TextView priceTextView = helper.getView(R.id.training_search_content_price_view);

        // With a null item, convert returns before touching any view.
        if (null == item) {
            return;
        }

        if (!TextUtils.isEmpty(item.getImage())) {
            Glide.with(mContext).load(item.getImage()).into(coverImageView);
        } else {
            // Loading a null model replaces any Glide request still pending on this view, so a
            // late image from an earlier row cannot appear. The drawable is then cleared.
            Glide.with(mContext).load((String) null).into(coverImageView);
            coverImageView.setImageDrawable(null);
        }

        // A score of zero hides the tag; a nonzero score makes it visible again on a recycled row.
        if (item.getScore() == 0) {
            tagTextView.setVisibility(View.GONE);
        } else {
            tagTextView.setVisibility(View.VISIBLE);
            // Any nonzero score, negative ones included, is shown as String.valueOf renders it.
            tagTextView.setText(String.valueOf(item.getScore()));
        }

        if ((!TextUtils.isEmpty(item.getName()))) {
            titleTextView.setText(item.getName());
        } else {
            titleTextView.setText("");
        }

        // A zero or negative price shows a fixed placeholder text. A positive price goes through
        // AppUtil.moneyAddPoints into the course_search_price format string. Unlike the course
        // list, the item's currency unit is not consulted.
        if (item.getPrice() <= 0) {
            priceTextView.setText("价格待确认");
        } else {
            priceTextView.setText(mContext.getString(R.string.course_search_price, AppUtil.moneyAddPoints(item.getPrice())));
        }


    }


    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new paint is built on each call; position and parent are not used.
        Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(mContext, R.color.rl_aircompany));
        dividerPaint.setStrokeWidth(DensityUtil.dip2px(mContext, 14));
        return dividerPaint;
    }
}
