/*
 * Binds a user's submitted points into rows from item_add_point_list, each showing the address,
 * coordinates, review status and a four-column grid of photos. convert builds a new grid adapter
 * on each bind from the item's comma-separated image string. Tapping a photo opens
 * PhotoBrowseActivity with the whole photo list and the tapped index.
 */
package net.norlador.air.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.AddPointBean;
import net.norlador.air.ui.activity.PhotoBrowseActivity;

public class UserAddPointListAdapter extends BaseQuickAdapter<AddPointBean.ContentBean , BaseViewHolder> {
    public UserAddPointListAdapter(@Nullable List<AddPointBean.ContentBean> data) {
        super(R.layout.item_add_point_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final AddPointBean.ContentBean item) {
        // The location must be non-null here. The coordinates are labelled N and E as written,
        // whatever their sign.
        holder.setText(R.id.tv_item_add_point_address, item.getAddress())
                .setText(R.id.tv_item_add_point_latAndLng, "N " + item.getLocation().getLatitude()+" ; E "+item.getLocation().getLongitude());

        // The status is matched exactly and case-sensitively: "pending" and "approved" get their
        // string resources. Any other value, null or empty included, shows a fixed failure text
        // followed by the rejected reason.
        if (!TextUtils.isEmpty(item.getReviewStatus())&&item.getReviewStatus().equals("pending")){
            holder.setText(R.id.tv_item_add_point_status, mContext.getString(R.string.checking));
        }else if (!TextUtils.isEmpty(item.getReviewStatus())&&item.getReviewStatus().equals("approved")){
            holder.setText(R.id.tv_item_add_point_status, mContext.getString(R.string.check_approved));
        }else {
            holder.setText(R.id.tv_item_add_point_status, "审核失败！" + item.getRejectedReason());
        }
        // A new layout manager and adapter are set on every bind, so a recycled row shows only
        // this item's photos.
        RecyclerView.LayoutManager manager = new GridLayoutManager(mContext , 4);
        ((RecyclerView) holder.getView(R.id.rv_add_point_iv_list)).setHasFixedSize(true);
        ((RecyclerView) holder.getView(R.id.rv_add_point_iv_list)).setLayoutManager(manager);

        // Splitting "a.jpg,b.jpg" gives two entries. An empty string gives one empty entry, and
        // split drops trailing empty pieces, so "a.jpg," gives one.
        String[] imgArr = item.getImages().split(",");
        List<String> imgList = Arrays.asList(imgArr);
        // The copy is needed because putStringArrayListExtra takes an ArrayList, while the grid
        // gets the fixed-size list from Arrays.asList.
        final ArrayList<String> arrayList = new ArrayList<>(imgList);
        AddPointPicListAdapter mAdapter = new AddPointPicListAdapter(imgList , mContext);
        mAdapter.setOnItemClickListener(new AddPointPicListAdapter.MyOnItemClickListener() {
            @Override
            public void click(int pageNum) {
                Intent intent = new Intent(mContext, PhotoBrowseActivity.class);
                intent.putExtra("IndexPosition", pageNum);
                intent.putStringArrayListExtra("PhotoList",arrayList);
                mContext.startActivity(intent);
            }
        });
        ((RecyclerView) holder.getView(R.id.rv_add_point_iv_list)).setAdapter(mAdapter);
    }
}
