/*
 * A promotion venue (GET venue-templates/{id}): title, background picture, the coupon it hands
 * out, and its sections (venue infos), each with categories of discounted products.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Builds a four-level tree: the venue holds venueInfos sections, each section holds
 * venueCategories, each category holds venueCategoryProducts, and each of those wraps exactly one
 * ProductInfoBean. To reach a product, walk the lists in that order. Every level offers getters
 * only, so any list can be null when the response leaves it out and must be checked before
 * iterating.
 */
public class VenueTemplatesBean implements Serializable {
    private String name;
    private String description;
    private String backgroundPic;
    /**
     * pointsPerCoupon and couponRemainNum are primitive ints, so a missing value reads as 0 rather
     * than null.
     */
    private int pointsPerCoupon;
    private int couponRemainNum;
    /**
     * The top of the tree. An empty list and a null list both mean that no section is shown.
     */
    private List<VenueInfosBean> venueInfos;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public int getPointsPerCoupon() {
        return pointsPerCoupon;
    }

    public int getCouponRemainNum() {
        return couponRemainNum;
    }

    public List<VenueInfosBean> getVenueInfos() {
        return venueInfos;
    }

    /**
     * One section of the venue. Its optional background colour and picture sit alongside its
     * categories.
     */
    public static class VenueInfosBean implements Serializable {
        /**
         * Such as "#FFEEDD"; may be empty.
         */
        private String backgroundColor;
        /**
         * Picture URL of the section; like the colour, it may be null when absent.
         */
        private String picture;
        private List<VenueCategoriesBean> venueCategories;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getPicture() {
            return picture;
        }

        public List<VenueCategoriesBean> getVenueCategories() {
            return venueCategories;
        }

        /**
         * One named category within a section, listing the discounted products it groups.
         */
        public static class VenueCategoriesBean implements Serializable {
            private String name;
            private List<VenueCategoryProductsBean> venueCategoryProducts;

            public String getName() {
                return name;
            }

            public List<VenueCategoryProductsBean> getVenueCategoryProducts() {
                return venueCategoryProducts;
            }

            /**
             * A thin wrapper around a single product. Unlike the levels above, it holds one object
             * rather than a list.
             */
            public static class VenueCategoryProductsBean implements Serializable {
                private ProductInfoBean productInfo;

                public ProductInfoBean getProductInfo() {
                    return productInfo;
                }

                /**
                 * The product on sale; type is "airtransport", "airtour", "course" or "jettravel".
                 */
                public static class ProductInfoBean implements Serializable {
                    private String id;
                    /**
                     * Tells which kind of product id refers to, so the same id string can belong
                     * to different kinds.
                     */
                    private String type;
                    private String name;
                    private String image;
                    /**
                     * Both prices are doubles, so sums and differences can show binary rounding,
                     * for example 0.1 + 0.2 is not exactly 0.3. Format them before display.
                     */
                    private double originalPrice;
                    private double specialPrice;

                    public String getId() {
                        return id;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getImage() {
                        return image;
                    }

                    public double getOriginalPrice() {
                        return originalPrice;
                    }

                    public double getSpecialPrice() {
                        return specialPrice;
                    }
                }
            }
        }
    }
}
