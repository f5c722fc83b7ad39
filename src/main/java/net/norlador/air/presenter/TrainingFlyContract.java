/*
 * Declares the training flight screen's contract: the presenter requests the course list or a
 * search by source and coach, and the view receives each result list.
 */
package net.norlador.air.presenter;

import java.util.List;

import net.norlador.air.bean.CourseBean;
import net.norlador.air.view.IView;

public interface TrainingFlyContract {
    interface View extends IView {
        void onCourseResult(List<CourseBean> data);

        void onSearchResult(List<CourseBean> data);
    }

    interface BasePresenter {
        void requestCourseList();

        void requestSearchList(String source, String coach);
    }

}
