/*
 * Defines the daily sign-in contract: the presenter fetches sign-in info and the profile and
 * submits a sign-in, and the view receives that data plus sign-in success or failure.
 */
package net.norlador.air.presenter;

import net.norlador.air.bean.SignInBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.view.IView;

public interface SignInDailyContract {

    interface View extends IView {

        void onSignDailyData(UserProfileBean bean);

        void onSignInSuccess(SignInBean bean);

        void onSignInFail();

        void successUser(UserProfileBean bean);

    }

    interface BasePresenter {

        void requestSignInfo();

        void signIn(UserProfileBean signInBODY);

        void getProfile();

    }
}
