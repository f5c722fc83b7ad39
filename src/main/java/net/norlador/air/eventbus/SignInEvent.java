/*
 * Posted after login or registration, and used by the account tab, with the fresh profile;
 * the tab shows its points and today's sign-in state.
 */
package net.norlador.air.eventbus;

import net.norlador.air.bean.UserProfileBean;

public class SignInEvent {
    private UserProfileBean signInBean;

    public SignInEvent(UserProfileBean signInBean) {
        this.signInBean = signInBean;
    }

    public UserProfileBean getSignInBean() {
        return signInBean;
    }
}
