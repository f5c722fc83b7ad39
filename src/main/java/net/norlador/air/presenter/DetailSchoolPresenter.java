/*
 * Fetches one flight school through the shared CampusRepository for DetailSchoolContract.View.
 * requestDetail checks the network, runs the request on the io scheduler, shows loading on
 * subscribe, and delivers the bean, error message or completion on the Android main thread.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.SchoolBean;
import net.norlador.air.utils.NetUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one flight school (GET schools/{id}).
 */
public class DetailSchoolPresenter extends Presenter implements DetailSchoolContract.BasePresenter {

    private DetailSchoolContract.View mView;
    private Context mContext;
    private CampusRepository mRepository;

    public DetailSchoolPresenter(Context context, DetailSchoolContract.View view) {
        mView = view;
        mContext = context;
        mRepository = CampusRepository.getInstance();
    }

    @Override
    public void requestDetail(String schoolId) {
        // Without network the view gets onNoNetwork, and no request or loading indicator is
        // started.
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mRepository.getSchoolDetail(schoolId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SchoolBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed before the view is told. The view receives
                        // only the exception's message, which may be null.
                        e.printStackTrace();
                        mView.hideLoading();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(SchoolBean bean) {
                        // Loading is left showing after the bean arrives; onCompleted or onError
                        // hides it.
                        mView.onDetailData(bean);
                    }
                });
        addSubscription(subscription);
    }
}
