/*
 * Response of POST user/orders/{id}/pay/alipay: the signed order string for the Alipay client.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class PaymentInfoBean implements Serializable {
    private String paymentInfo;

    public String getPaymentInfo() {
        return paymentInfo;
    }
}
