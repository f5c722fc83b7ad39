/*
 * A home banner or the popup ad (GET banners). A linkType of "product" with a linkCategory of
 * "air_jet", "air_trans" or "air_tour" opens that product; any other link is a venue id.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class BannersBean implements Serializable {
    private String image;
    private String link;
    private String linkType;
    private String linkCategory;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkCategory() {
        return linkCategory;
    }
}
