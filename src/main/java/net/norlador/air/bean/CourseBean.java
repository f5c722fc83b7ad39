/*
 * A training course from GET courses (also courses/{id} and products/{link}): its school,
 * price, stock and the Markdown texts of its tabs.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class CourseBean implements Serializable {
    private String id;
    private String name;
    private String image;
    private String description;
    private String courseService;
    /**
     * Enrolment requirements.
     */
    private String enrollment;
    /**
     * currencyUnit goes with price; the amount alone does not say which currency it is in.
     */
    private String currencyUnit;
    private double price;
    private double score;
    /**
     * Units left to sell; -1 means limited by totalNum only.
     */
    private int stock;
    /**
     * totalNum is the other limit the stock comment refers to. Both are ints and default to 0 when
     * absent.
     */
    private int totalNum;
    /**
     * Kept as the server's text; nothing in this class parses the date.
     */
    private String endDate;
    private String aircraftType;
    private String license;
    /**
     * A plain String, unlike the latitude and longitude LocationBean of aprons and landing points.
     */
    private String location;
    private SchoolBean school;
    /**
     * The same VendorBean type used by fleets, tours and travels, so vendor display code can serve
     * every product.
     */
    private FerryFlightsBean.ContentBean.VendorBean vendor;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getCourseService() {
        return courseService;
    }

    public String getEnrollment() {
        return enrollment;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public double getPrice() {
        return price;
    }

    public double getScore() {
        return score;
    }

    public int getStock() {
        return stock;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getAircraftType() {
        return aircraftType;
    }

    public String getLicense() {
        return license;
    }

    public String getLocation() {
        return location;
    }

    public SchoolBean getSchool() {
        return school;
    }

    public FerryFlightsBean.ContentBean.VendorBean getVendor() {
        return vendor;
    }
}
