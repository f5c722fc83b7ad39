package net.norlador.air.presenter;

import net.norlador.air.bean.CourseBean;
import net.norlador.air.view.IView;

/**
 * Contract for the course detail screen: the course loaded by id or by product link, and a
 * comment written on it.
 */
public interface DetailCourseContract {

    interface BasePresenter {
        /**
         * 获取课程详情
         */
        void requestDetail(String courseId);

        /**
         * 根据首页链接获取课程详情
         */
        void requestProducts(String link);

        /**
         * 发表评论, sourceId is the course id or link the screen was opened with.
         */
        void submitComment(String sourceId, String content);
    }

    interface View extends IView {
        void onDetailData(CourseBean bean);

        void onCommentSuccess();

        void onCommentFail();
    }
}
