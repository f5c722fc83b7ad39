/*
 * Two no-argument callbacks, successCode and success, signal completed steps.
 */
package net.norlador.air.view;

/**
 * 忘记密码View层
 */
public interface ForgetPwdView extends IView{
    void successCode();

    void success();
}
