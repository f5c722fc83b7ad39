/*
 * A promoted product tile of the home page: image, title and the product link it opens.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class HomeItemsBean implements Serializable {
    private String title;
    private String image;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
