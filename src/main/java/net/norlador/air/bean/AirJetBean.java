/*
 * An aircraft model from GET airjets, used as the fleet filter: its name and the type value sent
 * as the filter.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class AirJetBean implements Serializable {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
