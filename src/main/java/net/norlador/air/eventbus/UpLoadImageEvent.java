/*
 * Posted when the profile changed (new avatar), so the account tab reloads the avatar.
 */
package net.norlador.air.eventbus;

import net.norlador.air.bean.UserProfileBean;

public class UpLoadImageEvent {
    private UserProfileBean user;

    public UpLoadImageEvent(UserProfileBean user) {
        this.user = user;
    }

    public UserProfileBean getUser() {
        return user;
    }
}
