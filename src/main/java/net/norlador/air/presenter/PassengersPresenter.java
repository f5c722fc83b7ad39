/*
 * Lists, deletes and adds the user's saved passengers via PassengersSource and reports to
 * PassengersView. Every method checks connectivity first and shows loading on subscription. It
 * hides the loading before passing on the result or the error message, and adds its subscription
 * to the base Presenter so onUiDestroy can cancel it. The presenter keeps no passenger list of its
 * own, so the view must update its own rows from success, successDelete and successAdd.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.List;

import net.norlador.air.bean.AddPassengerBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.PassengerInfoBean;
import net.norlador.air.bean.Result;
import net.norlador.air.data.PassengersSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.PassengersView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for the saved passengers: list (GET user/passengers), delete
 * (DELETE user/passengers/{id}) and add (POST user/passengers).
 */
public class PassengersPresenter extends Presenter {

    private PassengersView mView;
    private Context mContext;
    private PassengersSource mSource;

    public PassengersPresenter(PassengersView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new PassengersSource();
    }

    public void getPassengers() {
        // An offline call returns right after onNoNetwork; nothing is queued for a later retry.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getPassengers()
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<List<PassengerInfoBean>>() {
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
                    public void onNext(List<PassengerInfoBean> list) {
                        mView.hideLoading();
                        // The whole list is handed over as emitted; an empty list still reaches
                        // success, not showError.
                        mView.success(list);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * position is handed back to successDelete so the screen knows which row went.
     */
    public void deletePassenger(String passengerId, final int position) {
        // A failed delete reports only the error message, without the position, so the view is
        // never told to remove the row.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.deletePassenger(passengerId)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<Result>() {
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
                    public void onNext(Result result) {
                        mView.hideLoading();
                        mView.successDelete(position);
                    }
                });
        addSubscription(subscription);
    }

    public void addPassenger(AddPassengerBean bean) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        // The emitted item is a PassengerBean from the order model, not the AddPassengerBean that
        // was sent, and successAdd receives whatever the source emits.
        Subscription subscription = mSource.addPassenger(bean)
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<OrderBean.ContentBean.PassengersBean.PassengerBean>() {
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
                    public void onNext(OrderBean.ContentBean.PassengersBean.PassengerBean passenger) {
                        mView.hideLoading();
                        mView.successAdd(passenger);
                    }
                });
        // Registration lets onUiDestroy cancel an add still in flight.
        addSubscription(subscription);
    }
}
