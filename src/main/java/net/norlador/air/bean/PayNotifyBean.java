/*
 * Request body of POST payment/wechat/client/notify: the order number and the client result.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class PayNotifyBean implements Serializable {
    private String orderNo;
    private String result;

    public PayNotifyBean(String orderNo, String result) {
        this.orderNo = orderNo;
        this.result = result;
    }
}
