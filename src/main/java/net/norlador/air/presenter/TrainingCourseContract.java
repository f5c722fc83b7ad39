/*
 * Declares the contract between the training course list screen and its presenter: refresh and
 * load-more requests go one way, and page data, empty-list and completion callbacks come back.
 */
package net.norlador.air.presenter;

import java.util.List;

import net.norlador.air.bean.CourseBean;
import net.norlador.air.view.IView;

public interface TrainingCourseContract {
    interface BasePresenter {
        void refreshRequest();

        void loadMoreRequest();
    }

    interface View extends IView {
        void onRefreshData(List<CourseBean> data, boolean hasMore);

        void onLoadMoreData(List<CourseBean> data, boolean noMoreData);

        void onEmptyData();

        void onLoadCompleted();
    }
}
