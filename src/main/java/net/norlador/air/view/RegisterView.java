/*
 * Registration and login callbacks: two no-argument successes, a UserProfileBean and a login
 * string.
 */
package net.norlador.air.view;

import net.norlador.air.bean.UserProfileBean;

/**
 * 用户登录注册界面
 */
public interface RegisterView extends IView{
    void success();

    void successUser(UserProfileBean bean);

    void successAccount();

    void successLogin(String str);
}
