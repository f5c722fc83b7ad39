/*
 * Response of POST account/avatar: the URL of the uploaded image.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class UpLoadImageBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
