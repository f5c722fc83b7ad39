/*
 * Declares the contract between the air-class list screen and its presenter: refresh and load-more
 * requests go one way, and page data, empty-list and completion callbacks come back.
 */
package net.norlador.air.presenter;

import java.util.List;

import net.norlador.air.bean.AirClassBean;
import net.norlador.air.view.IView;

public class TrainingAirClassesContract {
    interface BasePresenter {
        void refreshRequest();

        void loadMoreRequest();
    }

    public interface View extends IView {
        void onRefreshData(List<AirClassBean> data, boolean hasMore);

        void onLoadMoreData(List<AirClassBean> data, boolean noMoreData);

        void onEmptyData();

        void onLoadCompleted();
    }
}
