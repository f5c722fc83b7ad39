/*
 * Pairs a presenter that requests one flying course's detail by id with a view that receives it as
 * an AirClassBean.
 */
package net.norlador.air.presenter;

import net.norlador.air.bean.AirClassBean;
import net.norlador.air.view.IView;

public interface DetailAirClassContract {

    interface BasePresenter {
        /**
         * 获取飞行课程详情
         */
        void requestDetail(final String detailId);
    }

    interface View extends IView {
        void onDetailData(AirClassBean bean);
    }
}
