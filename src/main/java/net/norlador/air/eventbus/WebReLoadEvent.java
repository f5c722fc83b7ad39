/*
 * Posted on logout so web pages that carry the login cookie load again.
 */
package net.norlador.air.eventbus;

public class WebReLoadEvent {
}
