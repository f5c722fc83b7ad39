/*
 * Delivers a list of recommended SearchPlaceBean locations to the search screen.
 */
package net.norlador.air.view;

import java.util.List;

import net.norlador.air.bean.SearchPlaceBean;

public interface ISearchCityPlaceView extends IView {

    void getRecommendLocListSuccess(List<SearchPlaceBean> list);
}
