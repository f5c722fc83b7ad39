/*
 * Response of the payment notify requests; status is "success" once the server confirmed the
 * payment.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class WeChatPayResultBean implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }
}
