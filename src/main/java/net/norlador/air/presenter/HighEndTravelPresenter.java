/*
 * Pages through jet-travel listings fetched from CampusRepository and passes each page to the
 * contract view. refreshRequest resets to page 1 and loadMoreRequest asks for the current page,
 * and both go through request. request checks the network, fetches on the io scheduler, and
 * delivers results on the main thread. onNext keeps currentPage and totalPage in step with the
 * server: it drops stale pages and advances currentPage after each accepted one. Each subscription
 * is registered through addSubscription.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.AirJetHighEndTravelBean;
import net.norlador.air.bean.Result;
import net.norlador.air.utils.NetUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HighEndTravelPresenter extends Presenter implements HighEndTravelContract.BasePresenter {
    private HighEndTravelContract.View mView;
    private CampusRepository mRepository;
    private Context mContext;
    /**
     * Next page to request; it is 1-based and is advanced only after a page is accepted in onNext.
     */
    private int currentPage = 1;
    /**
     * Page count reported by the last accepted response; it starts at 1, so a load more before any
     * refresh still requests page 1.
     */
    private int totalPage = 1;
    /**
     * Holds only the most recently accepted page, because onNext clears it before adding. It is
     * used to pick the no-network callback and to decide whether to show loading.
     */
    private List<AirJetHighEndTravelBean> mDataList;

    public HighEndTravelPresenter(Context context, HighEndTravelContract.View mView) {
        this.mView = mView;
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
        // Past the last page, the view gets an empty list with flag true and nothing is fetched.
        // For example, with totalPage 3, accepting page 3 moves currentPage to 4, and 4 > 3.
        if (currentPage > totalPage) {
            mView.onLoadMoreData(new ArrayList<AirJetHighEndTravelBean>(), true);
        } else {
            request(currentPage);
        }
    }

    private void request(int page) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            // With nothing loaded yet, the full no-network state is shown; otherwise a message is
            // shown and the existing content stays.
            if (mDataList.isEmpty()) {
                mView.onNoNetwork();
            } else {
                mView.showError(mContext.getString(R.string.no_network));
            }
        } else {
            Subscription subscription = mRepository.getAirJetTravels(page)
                    .subscribeOn(Schedulers.io()).doOnSubscribe(() -> {
                        // The loading indicator appears only on a first-page request while nothing
                        // is loaded, so a pull-to-refresh over existing data does not show it.
                        if (page == 1 && mDataList.isEmpty()) {
                            mView.showLoading();
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Result<List<AirJetHighEndTravelBean>>>() {
                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                            mView.onLoadCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mView.hideLoading();
                            mView.showError(e.getMessage());
                            mView.onLoadCompleted();
                        }

                        @Override
                        public void onNext(Result<List<AirJetHighEndTravelBean>> listResult) {
                            // A response for a page other than the one now expected is stale, e.g. a
                            // load more overtaken by a refresh, and is dropped.
                            if (page != currentPage) {
                                return;
                            }
                            totalPage = listResult.getTotalPages();
                            mDataList.clear();
                            mDataList.addAll(listResult.content);
                            if (page == 1) {
                                if (listResult.content.isEmpty()) {
                                    mView.onEmptyData();
                                } else {
                                    // This flag is true while more pages remain. For example,
                                    // totalPage 3 on page 1 passes true, and totalPage 1 passes
                                    // false.
                                    if (totalPage > page) {
                                        mView.onRefreshData(listResult.content, true);
                                    } else {
                                        mView.onRefreshData(listResult.content, false);
                                    }
                                }
                            } else {
                                mView.onLoadMoreData(listResult.content, false);
                            }
                            // An error skips this step, so the next load more retries the same
                            // page.
                            currentPage++;
                        }
                    });
            addSubscription(subscription);
        }
    }
}
