/*
 * The hot-city block at the top of the city list: its cities, the title the list shows over
 * it and the tag it has on the index bar.
 */
package net.norlador.air.bean;

import net.norlador.air.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class MeituanHeaderBean extends BaseIndexPinyinBean {
    private List<String> cityList;
    private String suspensionTag;

    public MeituanHeaderBean(List<String> cityList, String suspensionTag, String indexBarTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(indexBarTag);
    }

    /**
     * The block has no name to index; it keeps the tag it was given.
     */
    @Override
    public String getTarget() {
        return null;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    public List<String> getCityList() {
        return cityList;
    }
}
