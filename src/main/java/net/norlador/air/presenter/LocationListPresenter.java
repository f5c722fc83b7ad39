/*
 * Serves the apron maps and city list of ILocationListView with three independent requests to
 * LocationSource: the aprons in a city, the cities that have any apron, and the quickflight
 * pricing parameters. Each checks the network first and reports errors through showError. The
 * first two show loading on subscribe and hide it on completion or error. getContainPointCityList
 * routes its result to one of two view callbacks depending on isDraw, so one request serves both a
 * plain point list and route drawing.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.List;
import java.util.Map;

import net.norlador.air.bean.ApronCityBean;
import net.norlador.air.bean.ApronInDistinctCityBean;
import net.norlador.air.bean.PriceAlgorithmBean;
import net.norlador.air.data.LocationSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.ILocationListView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for the take-off/landing point maps and the city list: the aprons of a city, the
 * cities that have aprons, and the quickflight price parameters.
 */
public class LocationListPresenter extends Presenter {

    private ILocationListView mView;
    private Context mContext;
    private LocationSource mSource;

    public LocationListPresenter(Context context, ILocationListView view) {
        mView = view;
        mContext = context;
        mSource = new LocationSource();
    }

    /**
     * GET aprons?city=. isDraw sends the list to getContainPointCityListAndDrawRoute (the
     * detail map is drawing a route), otherwise to getContainPointCityListSuccess.
     */
    public void getContainPointCityList(Map<String, String> mapCity, final boolean isDraw) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // mapCity is passed through untouched as the query of the apron request. isDraw is
        // captured by the subscriber and read when the list arrives.
        Subscription subscription = mSource.getContainPointCityList(mapCity)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<List<ApronCityBean>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<ApronCityBean> list) {
                        // Example: a caller drawing a route passes isDraw=true and gets
                        // getContainPointCityListAndDrawRoute(list); a caller passing false gets
                        // getContainPointCityListSuccess(list). Loading is hidden only by
                        // onCompleted.
                        if (isDraw) {
                            mView.getContainPointCityListAndDrawRoute(list);
                        } else {
                            mView.getContainPointCityListSuccess(list);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * GET aprons/apronInDistinctCities: every city that has at least one apron.
     */
    public void getApronInDistinctCities() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getApronInDistinctCities()
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<List<ApronInDistinctCityBean>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<ApronInDistinctCityBean> list) {
                        // The list is passed on as received, empty or not; no filtering happens
                        // here.
                        mView.getApronInDistinctCitiesSuccess(list);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * GET application-params/quickflight: speed and unit-time price for the fare estimate.
     */
    public void getPriceAlgorithm() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // There is no doOnSubscribe here, so this request never shows the loading indicator, and
        // the empty onCompleted leaves it untouched.
        Subscription subscription = mSource.getPriceAlgorithm()
                .subscribe(new Subscriber<PriceAlgorithmBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path still calls hideLoading, so the view must accept that
                        // call even when nothing was shown.
                        mView.hideLoading();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(PriceAlgorithmBean bean) {
                        // The PriceAlgorithmBean is handed to the view whole; no values are
                        // computed here.
                        mView.getPriceAlgorithmSuccess(bean);
                    }
                });
        addSubscription(subscription);
    }
}
