package net.norlador.air.presenter;

import java.util.List;

import net.norlador.air.bean.AirJetHighEndTravelBean;
import net.norlador.air.view.IView;

/**
 * Contract between the high-end travel list and its paging presenter.
 */
public interface HighEndTravelContract {
    interface BasePresenter {
        void refreshRequest();

        void loadMoreRequest();
    }

    interface View extends IView {
        /**
         * canLoadMore is true when the server reports more pages than the first.
         */
        void onRefreshData(List<AirJetHighEndTravelBean> data, boolean canLoadMore);

        /**
         * loadEnd is true only for the empty call made once every page has been loaded.
         */
        void onLoadMoreData(List<AirJetHighEndTravelBean> data, boolean loadEnd);

        void onEmptyData();

        void onLoadCompleted();
    }
}
