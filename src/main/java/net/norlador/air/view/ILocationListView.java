/*
 * Callbacks for a city list screen: an ApronCityBean list, an ApronInDistinctCityBean list and a
 * PriceAlgorithmBean. The ApronCityBean list has two entry points with the same argument, which
 * lets an implementer tell the two requests apart.
 */
package net.norlador.air.view;

import java.util.List;

import net.norlador.air.bean.ApronCityBean;
import net.norlador.air.bean.ApronInDistinctCityBean;
import net.norlador.air.bean.PriceAlgorithmBean;

/**
 * 城市列表View层
 */
public interface ILocationListView extends IView{

    void getContainPointCityListSuccess(List<ApronCityBean> list);

    void getApronInDistinctCitiesSuccess(List<ApronInDistinctCityBean> cityList);

    void getPriceAlgorithmSuccess(PriceAlgorithmBean priceAlgorithmBean);

    void getContainPointCityListAndDrawRoute(List<ApronCityBean> list);
}
