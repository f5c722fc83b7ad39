/*
 * Pages through comments for one product id over CampusRepository. refreshRequest and
 * loadMoreRequest share currentPage and totalPage: a refresh resets to page 1, each successful
 * page in request advances currentPage, and every response overwrites totalPage. craftMode picks
 * the endpoint. FLY_AIRCRAFT uses getFlyTaxiAircraftComList, which ignores source and never
 * advances currentPage, and other modes use request. Requests are subscribed on an IO scheduler,
 * and results reach the view on the main thread.
 */
package net.norlador.air.presenter;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.CommentDataBean;
import net.norlador.air.bean.Result;
import net.norlador.air.data.NorlaDorConstant;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentsPresenter extends Presenter implements CommentsContract.BasePresenter {

    private CommentsContract.View mView;
    private String id;
    /**
     * Compared with NorlaDorConstant.FLY_AIRCRAFT on every request to choose the endpoint.
     */
    private int craftMode;
    private CampusRepository mRepository;
    /**
     * Holds only the latest page, because each onNext clears it first. Its emptiness decides
     * whether request shows loading.
     */
    private List<CommentDataBean> mDataList;

    /**
     * Next page to ask for, counted from 1.
     */
    private int currentPage = 1;
    private int totalPage = 1;

    public CommentsPresenter(CommentsContract.View view, String productId, int craftMode) {
        mView = view;
        id = productId;
        this.craftMode = craftMode;
        mRepository = CampusRepository.getInstance();
        mDataList = new ArrayList<>();
    }

    @Override
    public void refreshRequest(String source) {
        currentPage = 1;
        if (craftMode == NorlaDorConstant.FLY_AIRCRAFT) {
            getFlyTaxiAircraftComList(currentPage);
        } else {
            request(source, currentPage);
        }
    }

    @Override
    public void loadMoreRequest(String source) {
        // Once currentPage passes totalPage, nothing is fetched and an empty list is reported with
        // more set to true. Example: with totalPages 2, loading pages 1 and 2 leaves currentPage
        // at 3, so the next call lands here.
        if (currentPage > totalPage) {
            mView.onLoadMoreData(new ArrayList<>(), true);
        } else if (craftMode == NorlaDorConstant.FLY_AIRCRAFT) {
            getFlyTaxiAircraftComList(currentPage);
        } else {
            request(source, currentPage);
        }
    }

    private void request(String source, final int page) {
        Subscription rxSubscription = mRepository.getCommentList(id, source, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // Loading is shown only for a first-page request while nothing is held, so
                    // refreshing over existing comments keeps them on screen.
                    if (page == 1 && mDataList.isEmpty()) {
                        mView.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result<List<CommentDataBean>>>() {
                    @Override
                    public void onCompleted() {
                        mView.onLoadCompleted();
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showError(e.getMessage());
                        mView.onLoadCompleted();
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(Result<List<CommentDataBean>> listResult) {
                        totalPage = listResult.getTotalPages();

                        mDataList.clear();
                        mDataList.addAll(listResult.content);

                        // Page 1 is a refresh: empty content gives onDataEmpty, otherwise more is
                        // totalPage > 1 (totalPages 3 gives true, 1 gives false). Later pages
                        // always go to onLoadMoreData with more false.
                        if (page == 1) {
                            if (listResult.content.isEmpty()) {
                                mView.onDataEmpty();
                            } else {
                                if (totalPage > page) {
                                    mView.onRefreshData(listResult.content, true);
                                } else {
                                    mView.onRefreshData(listResult.content, false);
                                }
                            }
                        } else {
                            mView.onLoadMoreData(listResult.content, false);
                        }
                        // Advanced only after a successful page, so after an error the next
                        // load-more asks for the same page again.
                        currentPage++;
                    }
                });
        addSubscription(rxSubscription);
    }

    //获取评论
    public void getFlyTaxiAircraftComList(int page) {
        // Always shows loading and reports through onRefreshData with more false. Because
        // currentPage is not advanced here, a load-more in this mode asks for the page currentPage
        // already held.
        Subscription rxSubscription = mRepository.getFlyTaxiAircraftComList(id, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    mView.showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result<List<CommentDataBean>>>() {
                    @Override
                    public void onCompleted() {
                        mView.onLoadCompleted();
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showError(e.getMessage());
                        mView.onLoadCompleted();
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(Result<List<CommentDataBean>> listResult) {
                        totalPage = listResult.getTotalPages();

                        mDataList.clear();
                        mDataList.addAll(listResult.content);

                        if (listResult.content.isEmpty()) {
                            mView.onDataEmpty();
                        } else {
                            mView.onRefreshData(listResult.content, false);
                        }
                    }
                });
        addSubscription(rxSubscription);
    }
}
