/*
 * Pairs a course list view with its presenter: the presenter offers refresh and load-more, and the
 * view receives pages with a has-more flag, an empty state and completion.
 */
package net.norlador.air.presenter;

import java.util.List;

import net.norlador.air.bean.CourseBean;
import net.norlador.air.view.IView;

public interface SchoolCoursesContract {
    interface View extends IView {

        void onEmptyData();

        void onRefreshData(List<CourseBean> data, boolean canLoadMore);

        void onLoadMoreData(List<CourseBean> data, boolean canLoadMore);

        void onLoadCompleted();

    }

    interface BasePresenter {

        void refreshRequest();

        void loadMoreRequest();

    }
}
