/*
 * Requests recommended locations for a map of city parameters from SearchCityPlaceSource and
 * passes the SearchPlaceBean list to the ISearchCityPlaceView. When offline it hides loading and
 * reports onNoNetwork without subscribing. Otherwise loading is shown on subscription, callbacks
 * run on the main thread, and the subscription is registered with the Presenter base class.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.List;
import java.util.Map;

import net.norlador.air.bean.SearchPlaceBean;
import net.norlador.air.data.SearchCityPlaceSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.ISearchCityPlaceView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class SearchCityPlacePresenter extends Presenter{
    private Context mContext;
    private SearchCityPlaceSource mSource;
    private ISearchCityPlaceView iView;

    public SearchCityPlacePresenter(Context mContext, ISearchCityPlaceView iView){
        this.mContext = mContext;
        this.iView = iView;
        mSource = new SearchCityPlaceSource();
    }

    public void getRecommendLocList(Map<String,String> mapCity){
        if(!NetUtil.isNetworkAvailable(mContext)){
            // Only this presenter's offline branch calls hideLoading before onNoNetwork.
            iView.hideLoading();
            iView.onNoNetwork();
        }else {
            Subscription subscription = mSource.getRecommendLocList(mapCity)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            iView.showLoading();
                        }
                    }).observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<SearchPlaceBean>>() {
                        @Override
                        public void onCompleted() {
                            iView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            iView.hideLoading();
                            iView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(List<SearchPlaceBean> beanList) {
                            // onNext leaves loading visible; it is hidden only in onCompleted or
                            // onError.
                            iView.getRecommendLocListSuccess(beanList);
                        }
                    });

            addSubscription(subscription);
        }

    }
}
