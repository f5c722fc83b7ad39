/*
 * Confirms the aircraft candidate for a charter or quickflight order. The two public methods pass
 * the order id and query map to TransPortSource and share request, which reports through the
 * makeJetPrice callbacks for both order types. Because the screen shows its own loading dialog,
 * request never calls showLoading.
 */
package net.norlador.air.presenter;

import android.content.Context;

import java.util.HashMap;

import net.norlador.air.data.TransPortSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.IFleetOrderMakePriceView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Confirms the candidate aircraft (and so the price) the customer picked for a charter order or a
 * quickflight order. The screens show the loading dialog themselves before calling.
 */
public class FleetOrderMakePricePresenter extends Presenter {

    private IFleetOrderMakePriceView mView;
    private Context mContext;
    private TransPortSource mSource;

    public FleetOrderMakePricePresenter(IFleetOrderMakePriceView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new TransPortSource();
    }

    /**
     * POST user/orders/{id}/fleet/select?candidate= (charter orders).
     */
    public void makeJetPriceByID(String orderID, HashMap<String, String> mapData) {
        request(mSource.makePriceByID(orderID, mapData));
    }

    /**
     * POST user/quickflight/orders/{id}/aircraft/select?candidate= (quickflight orders).
     */
    public void aircraftPriceByID(String orderID, HashMap<String, String> mapData) {
        request(mSource.aircraftPriceByID(orderID, mapData));
    }

    /**
     * The no-network branch calls hideLoading first because the dialog is already up when the call
     * arrives.
     */
    private void request(Observable<String> observable) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.hideLoading();
            mView.onNoNetwork();
            return;
        }
        // No scheduler or doOnSubscribe is added here; any threading comes with the source's
        // observable.
        Subscription subscription = observable
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        mView.makeJetPriceFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        // The response body is ignored, and neither this branch nor the empty
                        // onCompleted calls hideLoading.
                        mView.makeJetPriceSuccess();
                    }
                });
        addSubscription(subscription);
    }
}
