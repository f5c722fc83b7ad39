/*
 * Declares nothing itself; implementers get only IView's loading, error and network hooks.
 */
package net.norlador.air.view;

public interface ILocationDetailView extends IView {
}
