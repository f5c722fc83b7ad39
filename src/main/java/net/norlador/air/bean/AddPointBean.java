/*
 * Page of GET custom-landing-points: the landing points the user proposed. ContentBean is also
 * the body of POST custom-landing-points.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

public class AddPointBean implements Serializable {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Serves both directions: its setters fill the POST body, while reviewStatus and
     * rejectedReason have only getters and are read from the fields the server returns.
     */
    public static class ContentBean implements Serializable {
        private String name;
        private String address;
        private LocationBean location;
        /**
         * Photo URLs joined with commas.
         */
        private String images;
        private String description;
        /**
         * "pending", "approved" or "rejected".
         */
        private String reviewStatus;
        private String rejectedReason;

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getReviewStatus() {
            return reviewStatus;
        }

        public String getRejectedReason() {
            return rejectedReason;
        }

        /**
         * Adds nothing but the constructor, so it has the same fields as
         * SearchPlaceBean.LocationBean and only gives ContentBean its own nested type. Arguments
         * go in latitude, longitude order, and swapping them at a call site compiles without error
         * because both are double.
         */
        public static class LocationBean extends SearchPlaceBean.LocationBean {

            public LocationBean(double latitude, double longitude) {
                super(latitude, longitude);
            }
        }
    }
}
