/*
 * Creates one item_peixun holder per row and, on bind, sets the course name and loads the image
 * URL center-cropped with Glide, or clears the image when the course has none. The list reference
 * is kept as given, and a null list counts as zero rows.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.PeiXunBean;

/**
 * Hot training courses, one row each with the course image and name. setData swaps the list; the
 * caller then notifies the change.
 */
public class PeiXunAdapter extends RecyclerView.Adapter<PeiXunAdapter.PeiXunHolder> {

    private Context mContext;
    private List<PeiXunBean> mList;

    public PeiXunAdapter(Context context, List<PeiXunBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * A null list is accepted; getItemCount then reports 0.
     */
    public void setData(List<PeiXunBean> list) {
        this.mList = list;
    }

    @Override
    public PeiXunHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PeiXunHolder(LayoutInflater.from(mContext).inflate(R.layout.item_peixun, parent, false));
    }

    @Override
    public void onBindViewHolder(PeiXunHolder holder, int position) {
        PeiXunBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // A null or empty image URL takes the else branch.
        if (!TextUtils.isEmpty(bean.getImage())) {
            Glide.with(mContext).load(bean.getImage()).centerCrop().into(holder.ivImage);
        } else {
            // Loading null into the view replaces any Glide request still pending on this recycled
            // holder, so an earlier course's image cannot land here later; clearing the drawable
            // then removes the picture already shown.
            Glide.with(mContext).load((String) null).into(holder.ivImage);
            holder.ivImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the two views found once per inflated row so rebinding needs no lookups.
     */
    static class PeiXunHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvName;

        PeiXunHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_peixun_image);
            tvName = itemView.findViewById(R.id.tv_peixun_name);
        }
    }
}
