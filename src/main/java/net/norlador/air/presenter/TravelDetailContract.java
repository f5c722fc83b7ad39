package net.norlador.air.presenter;

import net.norlador.air.bean.AirJetHighEndTravelBean;
import net.norlador.air.view.IView;

/**
 * Contract for the high-end travel detail screen, loaded by travel id or by a product link.
 */
public interface TravelDetailContract {

    interface BasePresenter {
        /**
         * 获取高端出行详情
         */
        void requestTravelDetail(String travelId);

        /**
         * 根据首页链接获取高端出行详情
         */
        void requestLink(String link);
    }

    interface View extends IView {
        void onTravelData(AirJetHighEndTravelBean travelBean);
    }
}
