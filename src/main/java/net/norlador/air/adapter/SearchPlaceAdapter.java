/*
 * Lists place search results with BaseQuickAdapter, which inflates item_search_place_list and
 * calls convert for each row. convert sets the name and address texts, then hides the address view
 * when the address is empty so the row shows only the name.
 */
package net.norlador.air.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.SearchPlaceBean;

/**
 * 列出搜索得到的地点列表
 */
public class SearchPlaceAdapter extends BaseQuickAdapter<SearchPlaceBean, BaseViewHolder> {

    /**
     * Instantiates a new Search place adapter.
     *
     * @param data the data
     */
    public SearchPlaceAdapter(@Nullable List<SearchPlaceBean> data) {
        super(R.layout.item_search_place_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchPlaceBean item) {
        holder.setText(R.id.tv_item_place_name, item.getNameTemp())
                .setText(R.id.tv_item_place_des, item.getAddress());
        // Visibility is set in both branches because rows are reused, and a row hidden once must
        // show again for an item that has an address.
        if (TextUtils.isEmpty(item.getAddress())) {
            holder.getView(R.id.tv_item_place_des).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_item_place_des).setVisibility(View.VISIBLE);
        }
    }
}
