package net.norlador.air.presenter;

import net.norlador.air.bean.SchoolBean;
import net.norlador.air.view.IView;

/**
 * Contract for the flight school detail screen.
 */
public interface DetailSchoolContract {

    interface BasePresenter {
        /**
         * 获取航校详情
         */
        void requestDetail(String schoolId);
    }

    interface View extends IView {
        void onDetailData(SchoolBean bean);
    }
}
