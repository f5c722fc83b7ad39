/*
 * A place the user can pick as take-off or landing point: a recommended site from GET
 * citysites, a map search hit, or the user's own position. nameTemp is the label shown in the
 * list, such as "我的位置" for the own position; lat and lng are the older flat coordinates.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class SearchPlaceBean implements Serializable {
    private String name;
    private String nameTemp;
    private String city;
    private String address;
    private double lat;
    private double lng;
    private LocationBean location;

    /**
     * Falls back to name when no separate label was set, so search hits show their name.
     */
    public String getNameTemp() {
        return nameTemp == null ? name : nameTemp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameTemp(String nameTemp) {
        this.nameTemp = nameTemp;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public static class LocationBean implements Serializable {
        private double latitude;
        private double longitude;

        public LocationBean(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
