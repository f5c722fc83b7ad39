/*
 * Requests the AirTransRouteKindBean list from a TransPortSource for an IAirTransRouteView, after
 * a NetUtil connectivity check that reports onNoNetwork when offline. Loading is shown on
 * subscribe and hidden on every terminal event. Callbacks run on the Android main thread, and the
 * list or error message goes back to the view.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.List;

import net.norlador.air.bean.AirTransRouteKindBean;
import net.norlador.air.data.TransPortSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IAirTransRouteView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AirTransRouteKindPresenter extends Presenter {
    private IAirTransRouteView mView;
    private Context mContext;
    private TransPortSource mSource;
    public AirTransRouteKindPresenter(IAirTransRouteView view, Context context){
        mView = view;
        mContext = context;
        mSource = new TransPortSource();
    }

    /**
     * Each call starts a new request and adds its Subscription through the inherited
     * addSubscription. The emitted list goes to getRouteKindListSuccess as is, even when empty.
     */
    public void getTransRouteKindList() {
        //判断网络连接性
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
        } else {
            Subscription subscription = mSource
                    //创建被观察者
                    .getTransRouteKindList()
                    .doOnSubscribe(() -> {
                        //显示Loading动画
                        mView.showLoading();
                    })
                    //切换到IO线程
                    .observeOn(Schedulers.io())
                    //在主线程订阅
                    .observeOn(AndroidSchedulers.mainThread())
                    //将观察者添加至输出源
                    .subscribe(new Subscriber<List<AirTransRouteKindBean>>() {
                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Clearing loading before showError keeps the indicator from staying
                            // up after a failure.
                            mView.hideLoading();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(List<AirTransRouteKindBean> beanList) {
                            mView.hideLoading();
                            mView.getRouteKindListSuccess(beanList);
                        }
                    });
            addSubscription(subscription);
        }
    }
}
