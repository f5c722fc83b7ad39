/*
 * Callbacks delivering either a plain string result or a UserProfileBean.
 */
package net.norlador.air.view;

import net.norlador.air.bean.UserProfileBean;

/**
 * App登录/授权验证View层
 */
public interface AuthView extends IView{
    void success(String str);

    void successUser(UserProfileBean bean);
}
