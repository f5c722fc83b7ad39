/*
 * Response of the order cancel and refund requests; the app only needs to know they succeeded.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
