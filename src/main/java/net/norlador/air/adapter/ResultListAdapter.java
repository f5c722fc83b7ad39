package net.norlador.air.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.MeiTuanBean;

/**
 * Search results of the city picker: one city name per row, in the same row layout as the indexed
 * list. Holds no rows until changeData is called.
 */
public class ResultListAdapter extends BaseAdapter {

    private Context mContext;
    private List<MeiTuanBean> mList;

    public ResultListAdapter(Context context, List<MeiTuanBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void changeData(List<MeiTuanBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MeiTuanBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.meituan_item_select_city, null);
        }
        ((TextView) convertView.findViewById(R.id.tvCity)).setText(mList.get(position).getCity());
        return convertView;
    }
}
