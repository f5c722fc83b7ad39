/*
 * A promotion block of the home page (GET promotions). category is "air_jet", "air_tour",
 * "air_trans" or "air_training".
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

public class HomePromotionsBean implements Serializable {
    private String category;
    private List<HomeItemsBean> items;

    public String getCategory() {
        return category;
    }

    public List<HomeItemsBean> getItems() {
        return items;
    }
}
