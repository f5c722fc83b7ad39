/*
 * Loads a venue template, reads the user's coupon state for it and grabs a coupon, each through
 * VenueTemplatesSource, and reports the results to a VenuetemplatesView. Every call first checks
 * the network with NetUtil and stops at onNoNetwork when there is none. Otherwise it subscribes
 * and hands the subscription to addSubscription. No scheduler is set here, so the callbacks run on
 * whatever threads the source's observables use.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.bean.CouponBean;
import net.norlador.air.bean.VenueTemplatesBean;
import net.norlador.air.data.VenueTemplatesSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.VenuetemplatesView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for a venue promotion page: the template (GET venue-templates/{id}), the user's coupon
 * state (GET venue-templates/{id}/coupon) and grabbing a coupon (POST .../grab-coupon).
 */
public class VenueTemplatesPresenter extends Presenter {

    private VenuetemplatesView mView;
    private Context mContext;
    private VenueTemplatesSource mSource;

    public VenueTemplatesPresenter(VenuetemplatesView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new VenueTemplatesSource();
    }

    public void getVenueTemplates(String id) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getVenueTemplates(id)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<VenueTemplatesBean>() {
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
                    public void onNext(VenueTemplatesBean bean) {
                        // hideLoading runs here and again in onCompleted, so on success the view's
                        // hideLoading is called twice and has to cope with that.
                        mView.hideLoading();
                        mView.success(bean);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Unlike the other two calls, this one never shows or hides the loading indicator, so running
     * it while getVenueTemplates is loading leaves that indicator alone.
     */
    public void getGrabCoupon(String id) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getGrabCoupon(id)
                .subscribe(new Subscriber<CouponBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the same showError as the other calls, so the view cannot
                        // tell a failed state read from a failed page load.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CouponBean bean) {
                        mView.successCoupon(bean);
                    }
                });
        addSubscription(subscription);
    }

    public void postGrabCoupon(String id) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.postGrabCoupon(id)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<CouponBean>() {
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
                    public void onNext(CouponBean bean) {
                        mView.hideLoading();
                        // A grab reports through successAddCoupon, kept apart from the
                        // successCoupon of the state read, though both carry a CouponBean.
                        mView.successAddCoupon(bean);
                    }
                });
        addSubscription(subscription);
    }
}
