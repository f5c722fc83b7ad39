/*
 * Binds venue categories as check boxes, of which only the row at the stored position is checked.
 * setOldPosition moves that selection and rebinds every row, so the previously checked box is
 * cleared.
 */
package net.norlador.air.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.VenueTemplatesBean;

public class VenueTemplatesTopAdapter extends BaseQuickAdapter<VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean, BaseViewHolder> {

    /**
     * Layout position of the checked category; a value outside the list's range leaves every box
     * unchecked.
     */
    private int oldPosition;

    public VenueTemplatesTopAdapter(@Nullable List<VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean> data, int oldPosition) {
        super(R.layout.item_venue_templates_top, data);
        this.oldPosition = oldPosition;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VenueTemplatesBean.VenueInfosBean.VenueCategoriesBean venueCategoriesBean) {

        CheckBox mCheckBox = baseViewHolder.getView(R.id.checkbox);
        mCheckBox.setText(venueCategoriesBean.getName() == null ? "" : venueCategoriesBean.getName());
        // Both branches set the state explicitly because a recycled check box keeps whatever state
        // it last had.
        if (baseViewHolder.getLayoutPosition() == oldPosition) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
    }

    public void setOldPosition(int oldPosition) {
        this.oldPosition = oldPosition;
        // A full refresh is used because both the old and the new selected rows must be rebound.
        notifyDataSetChanged();
    }
}
