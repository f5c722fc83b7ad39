/*
 * Pages through the school list from CampusRepository for a TrainingAviationContract.View. A
 * refresh restarts at page 1, and a load-more asks for currentPage; request checks the network,
 * subscribes on io and observes on the main thread. An accepted response sets totalPage, replaces
 * mDataList with that page and advances currentPage. A request is skipped with an empty
 * no-more-data result once currentPage exceeds totalPage.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.Result;
import net.norlador.air.bean.SchoolBean;
import net.norlador.air.utils.NetUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrainingAviationPresenter extends Presenter implements TrainingAviationContract
        .BasePresenter {

    private TrainingAviationContract.View mView;
    private Context mContext;
    private CampusRepository mRepository;
    /**
     * Only the latest accepted page, since onNext clears the list before adding. Its emptiness
     * picks the offline reaction and gates the first-load indicator.
     */
    private List<SchoolBean> mDataList;
    private int currentPage = 1;
    /**
     * This starts at 1 so that the first load-more after a one-page refresh (currentPage 2 > 1)
     * ends the list without a request.
     */
    private int totalPage = 1;

    public TrainingAviationPresenter(Context context, TrainingAviationContract.View view) {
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
        // Example: totalPage 2 and currentPage 3 after two pages have loaded, so the view gets an
        // empty list with noMoreData true.
        if (currentPage > totalPage) {
            mView.onLoadMoreData(new ArrayList<>(), true);
        } else {
            request(currentPage);
        }
    }


    private void request(final int page) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            // When a list is already loaded it is kept and only a message is shown; with nothing
            // loaded, the view switches to its no-network state.
            if (!mDataList.isEmpty()) {
                mView.showError(mContext.getString(R.string.no_network));
            } else {
                mView.onNoNetwork();
            }
            return;
        }
        Subscription subscription = mRepository.getSchools(page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // A loading indicator is shown only for page 1 with no data held; refreshes
                    // and load-mores over a loaded list do not show it.
                    if (page == 1 && mDataList.isEmpty()) {
                        mView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result<List<SchoolBean>>>() {
                    @Override
                    public void onCompleted() {
                        // There is no onLoadCompleted in onNext, so the view's load state ends
                        // only here or in onError.
                        mView.onLoadCompleted();
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showError(e.getMessage());
                        mView.hideLoading();
                        mView.onLoadCompleted();
                    }

                    @Override
                    public void onNext(Result<List<SchoolBean>> listResult) {
                        // A response for a page other than the one now expected is stale, e.g. a
                        // load more overtaken by a refresh, and is dropped.
                        if (page != currentPage) {
                            // currentPage is not advanced for a dropped response, so its page can
                            // still be requested again.
                            return;
                        }
                        totalPage = listResult.getTotalPages();
                        mDataList.clear();
                        mDataList.addAll(listResult.content);
                        if (page == 1) {
                            if (listResult.content.isEmpty()) {
                                mView.onEmptyData();
                            } else {
                                // Example: page 1 with totalPage 4 reports hasMore true, and
                                // totalPage 1 reports false.
                                if (totalPage > page) {
                                    mView.onRefreshData(listResult.content, true);
                                } else {
                                    mView.onRefreshData(listResult.content, false);
                                }
                            }
                        } else {
                            mView.onLoadMoreData(listResult.content, false);
                        }
                        // Moving to the next page only after the view has been updated keeps the
                        // stale check above aligned with the page the next load-more will ask for.
                        currentPage++;
                    }

                });
        addSubscription(subscription);
    }

}
