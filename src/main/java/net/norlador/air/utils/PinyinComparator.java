package net.norlador.air.utils;

import java.util.Comparator;

import net.norlador.air.bean.CitiesBean;

/**
 * 按拼音首字母排序，“@”排在最前，“#”排在最后
 */

public class PinyinComparator implements Comparator<CitiesBean.DatasBean> {

    @Override
    public int compare(CitiesBean.DatasBean o1, CitiesBean.DatasBean o2) {
        // The "@" and "#" checks come before the plain comparison so those groups stay at the
        // ends. Entries in the same group compare as equal.
        if (o1.getAlifName().equals(o2.getAlifName())){
            return 0;
        } else if (o1.getAlifName().equals("@") || o2.getAlifName().equals("#")){
            return -1;
        } else if (o1.getAlifName().equals("#") || o2.getAlifName().equals("@")){
            return 1;
        } else {
            // Plain String order, so uppercase letters sort before lowercase ones.
            return o1.getAlifName().compareTo(o2.getAlifName());
        }
    }

}
