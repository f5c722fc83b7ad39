/*
 * Callback that receives the dismissed object, typed only as Object.
 */
package net.norlador.air.widget.alertview;

public interface OnDismissListener {

    void onDismiss(Object o);
}
