/*
 * A fleet operator from GET fleets/providers, used as the fleet filter.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class FleetsProvidersBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
