/*
 * Connects an AirTaxiView to an AirTaxiSource. Each public method first checks connectivity with
 * NetUtil and, when offline, calls onNoNetwork and stops. Otherwise it subscribes to the source's
 * Observable, and results or error messages go back through the view's callbacks. Each
 * Subscription is handed to the inherited addSubscription. getTours serves both first loads and
 * load-more requests, picking view callbacks by a flag, while getCities wraps a single city-list
 * request in a loading indicator.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.HashMap;

import net.norlador.air.bean.ToursBean;
import net.norlador.air.data.AirTaxiSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.AirTaxiView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AirTaxiPresenter extends Presenter {

    private AirTaxiView mView;
    /**
     * Used only for the network check that runs before each request.
     */
    private Context mContext;
    /**
     * Created in the constructor, so every presenter gets its own source instance.
     */
    private AirTaxiSource mSource;


    public AirTaxiPresenter(AirTaxiView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new AirTaxiSource();
    }

    /**
     * isLoadMore picks the view callbacks. false reports through getOrdersListSuccess and
     * showError, and true through getOrdersListLoadMoreSuccess and getOrdersListLoadMoreFailed,
     * which gets no error message. No showLoading is issued here, yet onNext still calls
     * hideLoading.
     */
    public void getTours(HashMap<String, String> mapPar, final boolean isLoadMore) {
        //判断网络连接性
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
        } else {
            // The last observeOn sets the callback thread, so the Subscriber methods below run on
            // the Android main thread, where the view can be updated.
            Subscription subscription = mSource
                    //创建被观察者
                    .getTours(mapPar)
                    //切换到IO线程
                    .observeOn(Schedulers.io())
                    //在主线程订阅
                    .observeOn(AndroidSchedulers.mainThread())
                    //将观察者添加至输出源
                    .subscribe(new Subscriber<ToursBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (!isLoadMore) {
                                mView.showError(e.getMessage());
                            } else {
                                mView.getOrdersListLoadMoreFailed();
                            }
                        }

                        @Override
                        public void onNext(ToursBean toursBean) {
                            mView.hideLoading();
                            if (!isLoadMore) {
                                mView.getOrdersListSuccess(toursBean.getContent());
                            } else {
                                mView.getOrdersListLoadMoreSuccess(toursBean.getContent());
                            }
                        }
                    });
            addSubscription(subscription);
        }
    }

    /**
     * 获取城市列表
     */
    public void getCities() {
        //判断网络连接性
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
        } else {
            // showLoading runs from doOnSubscribe when subscribe is called. onNext, onError and
            // onCompleted each call hideLoading, so the indicator is cleared whether the array
            // arrives or the request fails.
            Subscription subscription = mSource
                    //创建被观察者
                    .getCities()
                    .doOnSubscribe(() -> {
                        //显示Loading动画
                        mView.showLoading();
                    })
                    //切换到IO线程
                    .observeOn(Schedulers.io())
                    //在主线程订阅
                    .observeOn(AndroidSchedulers.mainThread())
                    //将观察者添加至输出源
                    .subscribe(new Subscriber<String[]>() {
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
                        public void onNext(String[] str) {
                            mView.hideLoading();
                            mView.success(str);
                        }
                    });
            addSubscription(subscription);
        }
    }
}
