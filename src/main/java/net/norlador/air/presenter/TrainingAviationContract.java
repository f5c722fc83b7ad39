/*
 * Declares the contract between the aviation school list screen and its presenter: paging requests
 * go one way, and page data, empty-list and completion callbacks come back.
 */
package net.norlador.air.presenter;

import java.util.List;

import net.norlador.air.bean.SchoolBean;
import net.norlador.air.view.IView;

public interface TrainingAviationContract {
    interface BasePresenter {
        void refreshRequest();

        void loadMoreRequest();
    }

    interface View extends IView {
        void onRefreshData(List<SchoolBean> data, boolean hasMore);

        void onLoadMoreData(List<SchoolBean> data, boolean noMoreData);

        void onEmptyData();

        void onLoadCompleted();
    }
}
