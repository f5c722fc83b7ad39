package net.norlador.air.presenter;

import java.util.List;

import net.norlador.air.bean.CommentDataBean;
import net.norlador.air.view.IView;

/**
 * Contract for the paged comment list: the presenter fetches pages and the view shows refreshed or
 * appended data.
 */
public interface CommentsContract {

    interface BasePresenter {
        /**
         * source is passed through to the repository to select which comment list is fetched.
         */
        void refreshRequest(String source);

        void loadMoreRequest(String source);
    }

    /**
     * A refresh with no comments calls onDataEmpty instead of onRefreshData.
     */
    interface View extends IView {

        /**
         * 下拉刷新成功, 将返回的数据传入View层，执行刷新太界面
         *
         * @param dataList 获取成功的数据
         * @param more     是否还有更多数据
         */
        void onRefreshData(List<CommentDataBean> dataList, boolean more);

        /**
         * 加载成功, 将返回的数据传入View层，执行刷新太界面
         *
         * @param dataList 获取成功的数据
         * @param more     是否还有更多数据
         */
        void onLoadMoreData(List<CommentDataBean> dataList, boolean more);

        /**
         * 请求数据为空
         */
        void onDataEmpty();

        /**
         * 加载完成，隐藏刷新进度条，显示界面
         */
        void onLoadCompleted();
    }
}
