/*
 * Binds course records into the rows of a RecyclerView list and supplies the paint for the list's
 * dividers. The quick-adapter base inflates item_training_course for each row and calls convert
 * with that row's CourseBean. convert fills in the image, title, school name, price and end date,
 * and writes a blank value for each missing field. The divider decoration calls dividerPaint for
 * each gap between rows and gets back a thin anti-aliased line in the divider color.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.CourseBean;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.DensityUtil;
import net.norlador.air.widget.divider.FlexibleDividerDecoration;

public class TrainingCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> implements FlexibleDividerDecoration.PaintProvider {

    /**
     * Context from the constructor, used for Glide, string formatting and colors. It hides the
     * base class's own mContext field of the same name.
     */
    private Context mContext;

    public TrainingCourseAdapter(Context context, @Nullable List<CourseBean> data) {
        super(R.layout.item_training_course, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        final ImageView courseImageView = helper.getView(R.id.training_course_image_view);
        final TextView courseTitleView = helper.getView(R.id.training_course_title_view);
        final TextView courseSubtitleView = helper.getView(R.id.training_course_title_hint_view);
        final TextView coursePriceView = helper.getView(R.id.training_course_price_view);
        final TextView courseTimeView = helper.getView(R.id.training_course_time_view);

        // A null item returns here, leaving every view in the row as it was.
        if (null == item) {
            return;
        }

        // An empty value clears the field, so a recycled row does not keep an older course's
        // text or image.
        if (!TextUtils.isEmpty(item.getImage())) {
            Glide.with( mContext).load(item.getImage()).into(courseImageView);
        } else {
            // Loading a null model replaces any Glide request still running on this view, so an
            // earlier row's image cannot arrive later. The drawable is then cleared explicitly.
            Glide.with(mContext).load((String) null).into(courseImageView);
            courseImageView.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(item.getName())) {
            courseTitleView.setText(item.getName());
        } else {
            courseTitleView.setText("");
        }

        // The school is optional: a missing school and a school with no name both blank the
        // subtitle.
        if (null != item.getSchool() && !TextUtils.isEmpty(item.getSchool().getName())) {

            courseSubtitleView.setText(item.getSchool().getName());

        } else {
            courseSubtitleView.setText("");
        }

        // A zero or negative price shows a fixed placeholder text instead of an amount. Otherwise
        // AppUtil.unitSymbol picks a format string resource from the item's currency unit, and the
        // price, formatted by AppUtil.moneyAddPoints, is passed into it.
        if (item.getPrice() <= 0) {
            coursePriceView.setText("价格待确认");
        } else {
            coursePriceView.setText(mContext.getString(AppUtil.unitSymbol(item.getCurrencyUnit()), AppUtil.moneyAddPoints(item.getPrice())));
        }

        if (!TextUtils.isEmpty(item.getEndDate())) {
            // The end date is shown exactly as received, after a fixed label and two spaces.
            courseTimeView.setText("截至  " + item.getEndDate());
        } else {
            courseTimeView.setText("");
        }
    }


    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // A new Paint is built on each call, with its width set to 0.5 dp converted to pixels by
        // DensityUtil. Position and parent do not change the result.
        Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(mContext, R.color.divider_color));
        dividerPaint.setStrokeWidth(DensityUtil.dip2px(mContext, 0.5f));
        return dividerPaint;
    }
}
