/*
 * Air transport data as the air company picker receives it: the aircraft to choose from.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class TransPortsBean implements Serializable {

    public static class AircraftItem implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
