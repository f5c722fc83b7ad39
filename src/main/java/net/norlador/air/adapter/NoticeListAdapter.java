/*
 * Binds notice entries to rows that show a title, date, preview heading and thumbnail.
 */
package net.norlador.air.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.NoticeBean;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeBean.ContentBean, BaseViewHolder> {

    public NoticeListAdapter(List<NoticeBean.ContentBean> data) {
        super(R.layout.item_notice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeBean.ContentBean item) {
        holder.setText(R.id.tv_notice_title, item.getTitle())
                .setText(R.id.tv_notice_date, item.getDate())
                .setText(R.id.tv_notice_preview, item.getHeadings());
        // mContext is not declared here, so it comes from BaseQuickAdapter. The thumbnail is
        // center-cropped, and the same icon shows while loading and when the load fails.
        Glide.with(mContext).load(item.getThumbnails()).centerCrop()
                .placeholder(R.mipmap.icon_jl)
                .error(R.mipmap.icon_jl)
                .into((ImageView) holder.getView(R.id.iv_notice_avatar));
    }
}
