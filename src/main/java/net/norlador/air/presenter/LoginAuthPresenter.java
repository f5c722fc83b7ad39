/*
 * Runs the login sequence for AuthView in two separate calls: getAuth posts the LoginBean and
 * hands back only the token from the Result, and getProfile fetches the UserProfileBean. The
 * presenter keeps no token itself, so the order matters only through the view: it must store the
 * token from success before calling getProfile. Both calls check the network, show loading on
 * subscribe and hide it on every outcome.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.bean.LoginBean;
import net.norlador.air.bean.Result;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.data.LoginAuthSource;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.AuthView;

import rx.Subscriber;
import rx.Subscription;

/**
 * Presenter for logging in: POST account/auth gives the token, which the screen stores before it
 * asks for GET account/profile. Storing the token and profile, the events and the push alias are
 * the screen's part (LoginFragment.success / successUser).
 */
public class LoginAuthPresenter extends Presenter {

    private AuthView mView;
    private Context mContext;
    private LoginAuthSource mSource;

    public LoginAuthPresenter(AuthView view, Context context) {
        mView = view;
        mContext = context;
        mSource = new LoginAuthSource();
    }

    /**
     * Without network the view gets onNoNetwork and no login is attempted.
     */
    public void getAuth(LoginBean bean) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getAuth(bean)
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
                        // Only the token is taken from the Result; other fields are ignored.
                        // hideLoading runs again in onCompleted after this.
                        mView.success(result.getToken());
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Each call builds a new repository, so the token saved by the screen is already sent.
     */
    public void getProfile() {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
            return;
        }
        Subscription subscription = mSource.getProfile()
                .doOnSubscribe(() -> mView.showLoading())
                .subscribe(new Subscriber<UserProfileBean>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // Errors from either step arrive through the same showError, so this
                        // callback alone does not tell the view which request failed.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(UserProfileBean bean) {
                        mView.hideLoading();
                        // The profile goes to successUser, a different callback from getAuth's
                        // success, so the view can tell the two steps apart.
                        mView.successUser(bean);
                    }
                });
        addSubscription(subscription);
    }
}
