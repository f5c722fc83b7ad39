/*
 * Loads the home screen's topics, banners, promotions and popup banner from HomeSource, each
 * through one method with the same pattern. Each method checks the network, shows loading when
 * subscribed, and delivers results to HomeView on the main thread. Each subscription is registered
 * through addSubscription. The four requests share no state, so they can be called in any order.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.List;

import net.norlador.air.bean.BannersBean;
import net.norlador.air.bean.HomePromotionsBean;
import net.norlador.air.bean.Topics;
import net.norlador.air.data.HomeSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.HomeView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends Presenter {
    private HomeView mView;
    private Context mContext;
    private HomeSource mSource;

    public HomePresenter(HomeView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
        mSource = new HomeSource();
    }

    public void getTopics() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
        } else {
            Subscription subscription = mSource.getTopics().doOnSubscribe(() -> {
                mView.showLoading();
            }).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Topics>>() {
                @Override
                public void onCompleted() {
                    mView.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    // A failed topics request only hides the loading indicator, and the view gets
                    // no error message.
                    mView.hideLoading();
                }

                @Override
                public void onNext(List<Topics> topicsList) {
                    // hideLoading runs here and again in onCompleted, so a successful load calls
                    // it twice.
                    mView.hideLoading();
                    mView.successTopics(topicsList);
                }
            });
            addSubscription(subscription);
        }
    }

    public void getBanners() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
        } else {
            Subscription subscription = mSource.getBanners().doOnSubscribe(() -> {
                mView.showLoading();
            }).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<BannersBean>>() {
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
                public void onNext(List<BannersBean> topicsList) {
                    mView.hideLoading();
                    mView.success(topicsList);
                }
            });
            addSubscription(subscription);
        }
    }

    public void getPromotions() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
        } else {
            Subscription subscription = mSource.getPromotions().doOnSubscribe(() -> {
                mView.showLoading();
            }).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<HomePromotionsBean>>() {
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
                public void onNext(List<HomePromotionsBean> beanList) {
                    mView.hideLoading();
                    mView.successPromotions(beanList);
                }
            });
            addSubscription(subscription);
        }
    }

    /**
     * Only the first banner is passed on; an empty list passes nothing on.
     */
    public void getBannersPopup() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
        } else {
            Subscription subscription = mSource.getBannersPopup().doOnSubscribe(() -> {
                mView.showLoading();
            }).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<BannersBean>>() {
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
                public void onNext(List<BannersBean> beanList) {
                    mView.hideLoading();
                    // Index 0 is read only after the emptiness check, so an empty list cannot
                    // throw here.
                    if (!beanList.isEmpty()) {
                        mView.successBannersPopup(beanList.get(0));
                    }
                }
            });
            addSubscription(subscription);
        }

    }
}
