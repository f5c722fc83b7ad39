/*
 * A hot course from GET courses/hot.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class PeiXunBean implements Serializable {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
