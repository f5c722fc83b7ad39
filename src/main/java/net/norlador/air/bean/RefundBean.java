/*
 * Request body of POST user/orders/{id}/cancel and user/orders/{id}/refund. It carries the
 * reason the user typed; cancelling sends an empty reason.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class RefundBean implements Serializable {
    private String reason;

    public RefundBean(String reason) {
        this.reason = reason;
    }
}
