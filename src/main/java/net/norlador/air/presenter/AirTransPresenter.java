/*
 * Connects an IAirTransView to a TransPortSource for two requests: fetching a product's
 * ContentBean and sending a comment. Both methods do the same steps in order. A NetUtil check
 * calls onNoNetwork when offline, showLoading runs when the subscription starts, callbacks arrive
 * on the Android main thread, and every terminal event hides loading before the result or error
 * message reaches the view. Each Subscription is passed to the inherited addSubscription.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.HashMap;

import net.norlador.air.bean.CommentBean;
import net.norlador.air.bean.TransPortNewBean;
import net.norlador.air.data.TransPortSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IAirTransView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AirTransPresenter extends Presenter {
    private IAirTransView mView;
    /**
     * Held only for the NetUtil connectivity check.
     */
    private Context mContext;
    private TransPortSource mSource;

    public AirTransPresenter(IAirTransView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new TransPortSource();
    }

    /**
     * product is passed to the source unchanged, and each emitted ContentBean is forwarded to
     * getProductsSuccess.
     */
    public void getProducts(String product) {
        //判断网络连接性
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
        } else {
            // Nothing is requested while offline; otherwise the final observeOn puts the
            // Subscriber callbacks on the main thread, where the view can be updated.
            Subscription subscription = mSource
                    //创建被观察者
                    .getProducts(product)
                    .doOnSubscribe(() -> {
                        //显示Loading动画
                        mView.showLoading();
                    })
                    //切换到IO线程
                    .observeOn(Schedulers.io())
                    //在主线程订阅
                    .observeOn(AndroidSchedulers.mainThread())
                    //将观察者添加至输出源
                    .subscribe(new Subscriber<TransPortNewBean.ContentBean>() {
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
                        public void onNext(TransPortNewBean.ContentBean contentBean) {
                            mView.hideLoading();
                            mView.getProductsSuccess(contentBean);
                        }
                    });
            addSubscription(subscription);
        }
    }

    /**
     * mapData and comContent go straight to the source's sendComment, and the String it emits is
     * handed to sendCommentSuccess as the message.
     */
    public void sendComment(HashMap<String, String> mapData, CommentBean comContent) {
        //判断网络连接性
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
        } else {
            Subscription subscription = mSource
                    //创建被观察者
                    .sendComment(mapData, comContent)
                    .doOnSubscribe(() -> {
                        //显示Loading动画
                        mView.showLoading();
                    })
                    //切换到IO线程
                    .observeOn(Schedulers.io())
                    //在主线程订阅
                    .observeOn(AndroidSchedulers.mainThread())
                    //将观察者添加至输出源
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error also clears the loading indicator, so a failed send does
                            // not leave it showing. The view receives only the exception's
                            // message, which may be null.
                            mView.hideLoading();
                            mView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(String msg) {
                            // hideLoading is called here as well as in onCompleted, so the
                            // indicator drops as soon as the message arrives.
                            mView.hideLoading();
                            mView.sendCommentSuccess(msg);
                        }
                    });
            addSubscription(subscription);
        }
    }
}
