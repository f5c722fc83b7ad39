/*
 * A city row of the city list; it is indexed by its name's pinyin.
 */
package net.norlador.air.bean;

import net.norlador.air.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class MeiTuanBean extends BaseIndexPinyinBean {
    private String city;

    public MeiTuanBean(String city) {
        this.city = city;
    }

    @Override
    public String getTarget() {
        return city;
    }

    public String getCity() {
        return city;
    }
}
