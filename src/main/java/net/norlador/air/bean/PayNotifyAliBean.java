/*
 * Request body of POST payment/alipay/client/notify: the three values the Alipay client
 * returns.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class PayNotifyAliBean implements Serializable {
    private String memo;
    private String result;
    private String resultStatus;

    public PayNotifyAliBean(String memo, String result, String resultStatus) {
        this.memo = memo;
        this.result = result;
        this.resultStatus = resultStatus;
    }
}
