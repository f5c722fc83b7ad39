/*
 * Shared view hooks; RxUtils.handleRxOnError calls hideLoading and then showError through this
 * type.
 */
package net.norlador.air.view;

/**
 * 基类,view层的接口,放一些公共的操作
 *
 */
public interface IView {

    void showLoading();

    void hideLoading();

    void showError(String msg);

    void onNoNetwork();

}
