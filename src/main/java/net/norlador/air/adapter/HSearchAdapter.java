/*
 * Binds home-search results, grouped by groupName, into rows of a BaseQuickAdapter list. Two Space
 * views per row give the spacing between groups. Their heights are worked out again on every bind
 * from the neighbouring items in mData: a wide gap where the group changes and a narrow one inside
 * a group. A tap needs a cached user profile. Without one it opens the launcher screen; with one,
 * the item's group name picks which detail or order screen opens for the item.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.norlador.air.App;
import net.norlador.air.R;
import net.norlador.air.bean.SearchBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.ui.activity.AirTaxiDetailActivity;
import net.norlador.air.ui.activity.AirTransOrderDetailActivity;
import net.norlador.air.ui.activity.CourseDetailActivity;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.ui.activity.MakeJetFerryFlightOrderActivity;
import net.norlador.air.ui.activity.TravelDetailActivity;
import net.norlador.air.utils.DensityUtil;
import net.norlador.air.utils.RoundedCornersTransformation;

public class HSearchAdapter extends BaseQuickAdapter<SearchBean.Item, BaseViewHolder> {

    /**
     * Context from the caller, used for dp conversion, Glide loading and navigation.
     */
    private Context mContext;

    public HSearchAdapter(Context context, @Nullable List<SearchBean.Item> data) {
        super(R.layout.item_home_search, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchBean.Item item) {
        TextView tv = helper.getView(R.id.tv_home_search_text);
        ImageView iv = helper.getView(R.id.iv_home_search_img);

        Space dividerTop = helper.getView(R.id.divider_top);
        Space dividerBottom = helper.getView(R.id.divider_bottom);

        LinearLayout.LayoutParams paramsTop = (LinearLayout.LayoutParams) dividerTop.getLayoutParams();
        LinearLayout.LayoutParams paramsBottom = (LinearLayout.LayoutParams) dividerBottom.getLayoutParams();

        // Defaults before the neighbour checks: 12dp above, 6dp below, top spacer visible. They
        // are set on each bind because rows are recycled.
        paramsTop.height = DensityUtil.dip2px(mContext, 12);
        paramsBottom.height = DensityUtil.dip2px(mContext, 6);

        dividerTop.setVisibility(View.VISIBLE);

        // The adapter position is used as an index into mData. Example: if items 3 and 4 share a
        // group, item 4's top spacer is hidden, so the group reads as one block.
        if (helper.getAdapterPosition() - 1 > -1) {
            SearchBean.Item preItem = mData.get(helper.getAdapterPosition() - 1);
            if (TextUtils.equals(preItem.groupName, item.groupName)) {
                dividerTop.setVisibility(View.GONE);
            }
        }

        // If the next item is in the same group, the bottom spacer stays 6dp; if the group
        // differs, it becomes 12dp. The last item skips this check and keeps the 6dp default.
        if (helper.getAdapterPosition() + 1 < mData.size()) {
            SearchBean.Item nextItem = mData.get(helper.getAdapterPosition() + 1);
            if (TextUtils.equals(nextItem.groupName, item.groupName)) {
                dividerBottom.setVisibility(View.VISIBLE);
                paramsBottom.height = DensityUtil.dip2px(mContext, 6);
            } else {
                dividerBottom.setVisibility(View.VISIBLE);
                paramsBottom.height = DensityUtil.dip2px(mContext, 12);
            }
        }

        // The LayoutParams were changed in place, and setting them back makes the spacers lay out
        // again with the new heights.
        dividerTop.setLayoutParams(paramsTop);
        dividerBottom.setLayoutParams(paramsBottom);


        // Items of this one group show a departure - arrival route instead of a name.
        if (TextUtils.equals(item.groupName, "特价调机")) {
            if (tv != null) {
                tv.setText(item.departure + " - " + item.arrival);
            }
        } else {
            if (tv != null)
                tv.setText(item.name);
        }

        if (iv != null) {
            // The image is center-cropped and then given 8dp rounded corners.
            Glide.with(mContext).load(item.image)
                    .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, DensityUtil.dip2px(mContext, 8), 0))
                    .into(iv);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing cached "user_profile" entry sends the tap to LauncherActivity and
                // stops there.
                UserProfileBean userProfileBean = (UserProfileBean) App.getCacheManager().get("user_profile", UserProfileBean.class);
                if (userProfileBean == null) {
                    LauncherActivity.jumpTo(mContext);
                    return;
                }
                // Each group name maps to one screen. A group not listed here makes the tap do
                // nothing after the profile check. The last group passes a content bean built from
                // the item instead of an id.
                if (TextUtils.equals(item.groupName, "观光飞行")) {
                    AirTaxiDetailActivity.jumpTo(mContext, item.id, true);
                } else if (TextUtils.equals(item.groupName, "通勤航旅")) {
                    AirTransOrderDetailActivity.jumpTo(mContext, item.id, true);
                } else if (TextUtils.equals(item.groupName, "高端出行")) {
                    TravelDetailActivity.jumpTo(mContext, item.id);
                } else if (TextUtils.equals(item.groupName, "飞行培训")) {
                    CourseDetailActivity.jumpTo(mContext, item.id, true);
                } else if (TextUtils.equals(item.groupName, "特价调机")) {
                    MakeJetFerryFlightOrderActivity.jumpTo(mContext, item.buildContentBean(item), MakeJetFerryFlightOrderActivity.COMPLETE_MACHINE);
                }
            }
        });
    }
}
