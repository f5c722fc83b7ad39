/*
 * Pairs one AirJetFerryFlightsView with one AirJetFerryFlightsSource created in the constructor.
 * getFerryFlights checks the network, subscribes to the page request, and hands only the content
 * list of the FerryFlightsBean to the view. The presenter stores no page state and passes page
 * through unchanged, so the screen must track which page comes next.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.bean.FerryFlightsBean;
import net.norlador.air.data.AirJetFerryFlightsSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.AirJetFerryFlightsView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for the ferry (empty-leg) flight list, paged by the screen.
 */
public class AirJetFerryFlightsPresenter extends Presenter {

    private AirJetFerryFlightsView mView;
    private Context mContext;
    private AirJetFerryFlightsSource mSource;

    public AirJetFerryFlightsPresenter(AirJetFerryFlightsView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new AirJetFerryFlightsSource();
    }

    /**
     * isLoadMore picks the callbacks: getSuccess/showError for a first page, getSuccessMore/
     * getMoreFailed for a further one.
     */
    public void getFerryFlights(int page, final boolean isLoadMore) {
        // Offline handling ignores isLoadMore: even a further page reports onNoNetwork, not
        // getMoreFailed.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // showLoading runs for a load-more page as well as for a first page.
        Subscription subscription = mSource.getFerryFlights(page)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<FerryFlightsBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // A failed first page passes the error message to the view; a failed
                        // further page passes no message, only getMoreFailed.
                        if (!isLoadMore) {
                            mView.showError(e.getMessage());
                        } else {
                            mView.getMoreFailed();
                        }
                    }

                    @Override
                    public void onNext(FerryFlightsBean bean) {
                        mView.hideLoading();
                        if (!isLoadMore) {
                            // The content list is passed on as it is, so when the response has
                            // none the view receives null.
                            mView.getSuccess(bean.getContent());
                        } else {
                            mView.getSuccessMore(bean.getContent());
                        }
                    }
                });
        addSubscription(subscription);
    }
}
