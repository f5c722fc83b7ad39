/*
 * Binds school records into a RecyclerView list, where each row from item_training_aviation_school
 * shows a school's image and name. The quick-adapter base calls convert once per bound row with
 * that row's SchoolBean. The divider decoration calls dividerPaint for each gap between rows.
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
import net.norlador.air.bean.SchoolBean;
import net.norlador.air.utils.DensityUtil;
import net.norlador.air.widget.divider.FlexibleDividerDecoration;

public class TrainingSchoolAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder> implements FlexibleDividerDecoration.PaintProvider {

    /**
     * Hides the base class's mContext field; Glide and the divider paint use this copy.
     */
    private Context mContext;

    public TrainingSchoolAdapter(Context context, @Nullable List<SchoolBean> data) {
        super(R.layout.item_training_aviation_school, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBean item) {
        final ImageView sameCityImageView = helper.getView(R.id.training_aviation_school_image_view);
        final TextView sameCityTextView = helper.getView(R.id.training_aviation_school_title_view);

        // A null item returns with both views left as they were.
        if (null == item) {
            return;
        }

        // Empty image and name are cleared, so a recycled row keeps no stale content.
        if (!TextUtils.isEmpty(item.getImage())) {
            Glide.with(mContext).load(item.getImage()).into(sameCityImageView);
        } else {
            // Loading a null model replaces any Glide request still running on this view, so an
            // older image cannot land later. The drawable is then cleared.
            Glide.with(mContext).load((String) null).into(sameCityImageView);
            sameCityImageView.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(item.getName())) {
            sameCityTextView.setText(item.getName());
        } else {
            sameCityTextView.setText("");
        }


    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        // Each call builds a new anti-aliased paint in the rl_aircompany color, 14 dp wide after
        // pixel conversion. It is the same for every position.
        Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ContextCompat.getColor(mContext, R.color.rl_aircompany));
        dividerPaint.setStrokeWidth(DensityUtil.dip2px(mContext, 14));
        return dividerPaint;
    }
}
