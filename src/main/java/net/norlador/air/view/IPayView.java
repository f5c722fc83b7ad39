/*
 * Payment callbacks: a WeChatPaymentInfoBean with an int type passed back with it, and a
 * WeChatPayResultBean from either notifyPayInfoSuccess or notifyPayInfoAliSuccess.
 */
package net.norlador.air.view;

import net.norlador.air.bean.WeChatPayResultBean;
import net.norlador.air.bean.WeChatPaymentInfoBean;

public interface IPayView extends IView {

    void notifyPayInfoSuccess(WeChatPayResultBean WeChatPaymentInfoBean);

    void  getWeChatPaymentInfoSuccess(WeChatPaymentInfoBean weChatPaymentInfoBean, int type);

    void  notifyPayInfoAliSuccess(WeChatPayResultBean weChatPayResultBeanList);

}
