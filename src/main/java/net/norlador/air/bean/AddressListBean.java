/*
 * One selectable city or airport in the city choice list. name is the full label shown in the
 * list and sortName the shorter "city-airport" text that the route screens put on a leg.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class AddressListBean implements Serializable {
    private String id;
    private String name;
    private String sortName;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }
}
