/*
 * Single callback handing the screen a list of SearchBean.Item candidates.
 */
package net.norlador.air.view;

import java.util.List;

import net.norlador.air.bean.SearchBean;

/**
 * 查询候选清单view回显
 */
public interface HSearchView extends IView {

    void updateView(List<SearchBean.Item> mItems);
}
