/*
 * Maps a flat position back to a group and an index within it by walking the groups on every bind,
 * and counts positions as the total of all group sizes. Each row view holds the hot-airport block,
 * the letter header and the name, and bind switches which parts show. Taps on airports and hot
 * names go through notifyClick to the optional listener. setData only swaps the list, so the
 * caller must notify the change.
 */
package net.norlador.air.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.AddressListBean;
import net.norlador.air.bean.CitiesBean;

/**
 * Airport list grouped by initial letter. Every airport is one adapter position, in group order,
 * so the position of a group's first airport is the sum of the sizes of the groups before it (the
 * quick index relies on that). The first airport of a group shows the group letter above it, and
 * position 0 also carries the fixed hot-airport block. A tap on an airport or a hot airport is
 * reported as an AddressListBean.
 */
public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.CityHolder> {

    public interface OnItemClickListener {
        void onItemClick(AddressListBean bean);
    }

    private Context mContext;
    private List<CitiesBean.DatasBean> mData;
    /**
     * Names shown in the hot block at position 0; a tap reports a bean built from the name alone.
     */
    private String[] mHotCity;
    private OnItemClickListener mListener;

    public CitiesAdapter(Context context, List<CitiesBean.DatasBean> data, String[] hotCity) {
        this.mContext = context;
        this.mData = data;
        this.mHotCity = hotCity;
    }

    public List<CitiesBean.DatasBean> getData() {
        return mData;
    }

    public void setData(List<CitiesBean.DatasBean> data) {
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Sums every group's size on each call, e.g. groups of 3, 5 and 2 give 10; a null list
        // gives 0.
        int count = 0;
        if (mData != null) {
            for (CitiesBean.DatasBean datasBean : mData) {
                count += datasBean.getAddressList().size();
            }
        }
        return count;
    }

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(CityHolder holder, int position) {
        // Subtracts group sizes until the offset falls inside a group: with groups of 3, 5 and 2,
        // position 4 skips the first group (4 - 3 = 1) and lands on index 1 of the second.
        int offset = position;
        CitiesBean.DatasBean group = null;
        for (CitiesBean.DatasBean datasBean : mData) {
            if (offset < datasBean.getAddressList().size()) {
                group = datasBean;
                break;
            }
            offset -= datasBean.getAddressList().size();
        }
        // group is non-null only for positions below getItemCount(), which are the only ones
        // RecyclerView binds.
        final AddressListBean bean = group.getAddressList().get(offset);

        // Both hot views are set on every bind because a holder recycled from position 0 would
        // otherwise keep the block visible on another row.
        holder.llHot.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.llHotCities.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The child-count check stops the hot names from being added again when a holder that
        // already has them is rebound at position 0.
        if (position == 0 && holder.llHotCities.getChildCount() == 0) {
            for (String hot : mHotCity) {
                TextView tvHot = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_city_choice_hot, holder.llHotCities, false);
                tvHot.setText(hot);
                // Each hot name becomes a fresh AddressListBean with name and sortName set to the
                // text; its other fields keep their defaults.
                tvHot.setOnClickListener(v -> {
                    AddressListBean hotBean = new AddressListBean();
                    hotBean.setName(hot);
                    hotBean.setSortName(hot);
                    notifyClick(hotBean);
                });
                holder.llHotCities.addView(tvHot);
            }
        }
        // offset 0 marks a group's first airport, the one row of the group that shows the letter;
        // the text is set on every row whether shown or not.
        holder.tvLetter.setVisibility(offset == 0 ? View.VISIBLE : View.GONE);
        holder.tvLetter.setText(group.getAlifName());
        holder.tvName.setText(bean.getName());
        holder.tvName.setOnClickListener(v -> notifyClick(bean));
    }

    /**
     * With no listener set, the tap is dropped.
     */
    private void notifyClick(AddressListBean bean) {
        if (mListener != null) {
            mListener.onItemClick(bean);
        }
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        LinearLayout llHot;
        LinearLayout llHotCities;
        TextView tvLetter;
        TextView tvName;

        CityHolder(View itemView) {
            super(itemView);
            llHot = itemView.findViewById(R.id.ll_city_choice_hot);
            llHotCities = itemView.findViewById(R.id.ll_city_choice_hot_cities);
            tvLetter = itemView.findViewById(R.id.tv_city_choice_letter);
            tvName = itemView.findViewById(R.id.tv_city_choice_name);
        }
    }
}
