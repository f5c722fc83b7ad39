/*
 * Page of GET tours: the flight tours on offer.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

public class ToursBean implements Serializable {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * A flight tour in the list; it has the same fields as the tour detail.
     */
    public static class ContentBean extends AirTaxiDetailBean {
    }
}
