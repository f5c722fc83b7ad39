/*
 * Page of GET airports: airports the charter routes can use.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

public class AirportsBean implements Serializable {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Read-only with getters only. city and country are plain text next to the airport name, and
     * id is what refers to the airport elsewhere.
     */
    public static class ContentBean implements Serializable {
        private String id;
        private String name;
        private String city;
        private String country;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }
    }
}
