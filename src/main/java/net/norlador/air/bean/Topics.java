/*
 * A topic shown in the home marquee.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class Topics implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
