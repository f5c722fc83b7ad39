package net.norlador.air.presenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters. The screen calls onUiReady when it comes into view and onUiDestroy when
 * it is torn down; every request a presenter starts goes through addSubscription, so onUiDestroy
 * unsubscribes whatever is still running and no result reaches a destroyed view.
 */
public abstract class Presenter {

    private CompositeSubscription mCompositeSubscription;

    public void onUiReady() {
    }

    public void onUiDestroy() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }
}
