/*
 * A ListView adapter for user comments, where each row shows one ContentBean's owner avatar, name,
 * date and text. Rows reuse their inflated views through a holder kept in the view's tag, so
 * findViewById runs only when a row is first created.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import net.norlador.air.R;
import net.norlador.air.bean.AirTransUserComBean;

/**
 * 用户评论列表的适配器
 */
public class AirTransOrderDetailUserCommonAdapter extends BaseAdapter {
    private String TAG = AirTransOrderDetailUserCommonAdapter.class.getSimpleName();
    private Context context;
    private ArrayList<AirTransUserComBean.ContentBean> list;
    /**
     * Shared across calls and overwritten in every getView, so it refers only to the row currently
     * being bound.
     */
    private SuggestViewHolder holder;

    public AirTransOrderDetailUserCommonAdapter(Context context, ArrayList<AirTransUserComBean.ContentBean> list) {
        super();
        this.context = context;
        // The list must be non-null, because size() is called on it; the caller's list itself is
        // kept, so later changes to it show after notifyDataSetChanged.
        if (list.size() == 0) {
            this.list = list;
        } else {
            this.list = list;
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AirTransUserComBean.ContentBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a new one is inflated with its
        // holder; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            holder = new SuggestViewHolder();
            convertView = View.inflate(context, R.layout.item_com_list_layout, null);
            holder.ivHeader = (CircleImageView) convertView.findViewById(R.id.iv_airTransOrderDetail_userHeader);
            holder.tvUserName = (TextView) convertView.findViewById(R.id.tv_airTransOrderDetail_userName);
            holder.tvComDate = (TextView) convertView.findViewById(R.id.tv_airTransOrderDetail_comDate);
            holder.tvComContent = (TextView) convertView.findViewById(R.id.tv_airTransOrderDetail_comContent);
            convertView.setTag(holder);
        } else {
            holder = (SuggestViewHolder) convertView.getTag();
        }
        // The default head picture shows while loading and when loading fails; every field is set
        // on each call, so a reused row keeps no old data.
        Glide.with(context).load(list.get(position).getOwner().getAvatar()).fitCenter().error(R.mipmap.head_pic).placeholder(R.mipmap.head_pic).into(holder.ivHeader);
        holder.tvUserName.setText(list.get(position).getOwner().getName());
        holder.tvComDate.setText(list.get(position).getDate());
        holder.tvComContent.setText(list.get(position).getContent());
        return convertView;
    }

    private class SuggestViewHolder {
        CircleImageView ivHeader;
        TextView tvUserName;
        TextView tvComDate;
        TextView tvComContent;

    }
}
