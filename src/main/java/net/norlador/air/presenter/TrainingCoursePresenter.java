/*
 * Fetches training courses page by page from CampusRepository and pushes them to a
 * TrainingCourseContract.View. refreshRequest sets currentPage to 1, and loadMoreRequest requests
 * currentPage until it passes totalPage. request returns early when offline, otherwise subscribes
 * on io and handles results on the main thread. onNext ignores responses for any page but
 * currentPage, stores totalPage, swaps mDataList for the new page and then increments currentPage.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.CourseBean;
import net.norlador.air.bean.Result;
import net.norlador.air.utils.NetUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrainingCoursePresenter extends Presenter implements TrainingCourseContract
        .BasePresenter {

    private TrainingCourseContract.View mView;
    private Context mContext;
    private CampusRepository mRepository;
    /**
     * This replaces its contents with each accepted page rather than accumulating pages. It is
     * consulted only for offline handling and for the first-load indicator.
     */
    private List<CourseBean> mDataList;
    /**
     * Always the page the next request will fetch. Example: after pages 1 and 2 are accepted it is
     * 3, so a response still arriving for page 2 is treated as stale.
     */
    private int currentPage = 1;
    private int totalPage = 1;

    public TrainingCoursePresenter(Context context, TrainingCourseContract.View view) {
        this.mView = view;
        this.mContext = context;
        mRepository = CampusRepository.getInstance();
        mDataList = new ArrayList<>();
    }

    @Override
    public void refreshRequest() {
        currentPage = 1;
        request(currentPage);
    }

    @Override
    public void loadMoreRequest() {
        // Example: with totalPage 2 and currentPage 3, the call ends immediately with an empty
        // list and noMoreData true.
        if (currentPage > totalPage) {
            mView.onLoadMoreData(new ArrayList<>(), true);
        } else {
            request(currentPage);
        }
    }


    private void request(final int page) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            // Nothing loaded means the view shows its no-network state; if a list is already
            // loaded it stays, and the string resource is shown as an error.
            if (mDataList.isEmpty()) {
                mView.onNoNetwork();
            } else {
                mView.showError(mContext.getString(R.string.no_network));
            }
            return;
        }

        Subscription subscription = mRepository.getCourses(page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // Only a first-page load with no data held shows the loading indicator.
                    if (page == 1 && mDataList.isEmpty()) {
                        mView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result<List<CourseBean>>>() {
                    @Override
                    public void onCompleted() {
                        mView.onLoadCompleted();
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The view's load state ends and the indicator is hidden before the error
                        // message is shown; currentPage is unchanged, so a retry asks for the same
                        // page.
                        mView.onLoadCompleted();
                        mView.hideLoading();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Result<List<CourseBean>> courseBeanResult) {
                        // A response for a page other than the one now expected is stale, e.g. a
                        // load more overtaken by a refresh, and is dropped.
                        if (page != currentPage) {
                            return;
                        }
                        totalPage = courseBeanResult.getTotalPages();
                        mDataList.clear();
                        mDataList.addAll(courseBeanResult.content);
                        // A first page either refreshes the list or, when empty, shows the empty
                        // state; later pages are appended through onLoadMoreData with noMoreData
                        // false.
                        if (page == 1) {
                            if (courseBeanResult.content.isEmpty()) {
                                mView.onEmptyData();
                            } else {
                                // Example: totalPage 3 on page 1 gives hasMore true, and totalPage
                                // 1 gives false.
                                if (totalPage > page) {
                                    mView.onRefreshData(courseBeanResult.content, true);
                                } else {
                                    mView.onRefreshData(courseBeanResult.content, false);
                                }
                            }
                        } else {
                            mView.onLoadMoreData(courseBeanResult.content, false);
                        }
                        // Incremented last, so the view callbacks above ran while currentPage
                        // still named the page just loaded.
                        currentPage++;
                    }
                });
        addSubscription(subscription);
    }


}
