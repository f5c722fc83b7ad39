/*
 * Pairs a presenter that submits a CourseOrderBean booking with a view that is told when
 * submission succeeds.
 */
package net.norlador.air.presenter;

import net.norlador.air.bean.CourseOrderBean;
import net.norlador.air.view.IView;

public interface CourseOrderContract {
    interface BasePresenter {
        /**
         * 提交预约课程订单
         *
         * @param orderBean 课程订单
         */
        void submitOrder(CourseOrderBean orderBean);
    }

    interface View extends IView {
        /**
         * 提交订单成功
         */
        void onSubmitOrderSuccess();
    }
}
