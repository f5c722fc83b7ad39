/*
 * An order of the user (GET user/orders, user/orders/{id}). type names the product kind:
 * "fleet", "ferryflight", "airtour", "airtransport", "course", "jettravel" or "quickflight"
 * (air taxi); only the product field of that kind is filled. The nested classes at the top
 * level describe the places and route legs of an air taxi order.
 */
package net.norlador.air.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class has no fields of its own. It only groups the nested types that describe an
 * order.
 */
public class OrderBean implements Serializable {

    /**
     * Holds no coordinates, unlike ArrivalBean. A map position for the start is available only
     * through DepartureApronBean.getLocation.
     */
    public static class DepartureBean implements Serializable {
        private String city;
        private String name;
        private String address;

        public String getCity() {
            return city;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Latitude and longitude are primitive doubles, so an arrival without coordinates reads as
     * 0.0, 0.0.
     */
    public static class ArrivalBean implements Serializable {
        private String city;
        private String name;
        private String address;
        private double latitude;
        private double longitude;

        public String getCity() {
            return city;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /**
     * The only apron type with a location, held as a SearchPlaceBean.LocationBean.
     * ArrivalApronBean has none.
     */
    public static class DepartureApronBean implements Serializable {
        private String city;
        private String name;
        private String address;
        private SearchPlaceBean.LocationBean location;

        public String getCity() {
            return city;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public SearchPlaceBean.LocationBean getLocation() {
            return location;
        }
    }

    public static class ArrivalApronBean implements Serializable {
        private String city;
        private String name;
        private String address;

        public String getCity() {
            return city;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * One leg of the trip: metres and minutes.
     */
    public static class RoutesBean implements Serializable {
        private double distance;
        private int duration;

        public double getDistance() {
            return distance;
        }

        public int getDuration() {
            return duration;
        }
    }

    /**
     * One order row. Through MultiItemEntity, the list adapter calls getItemType to pick a row
     * layout. Only the product field matching type is expected to be filled; the others stay null.
     */
    public static class ContentBean implements Serializable, MultiItemEntity {
        private String id;
        private String orderNo;
        private String type;
        private String status;
        private String creationDate;
        private String currencyUnit;
        /**
         * The full amount of the order, kept apart from the price of the sales package alone.
         */
        private double totalPrice;
        private double salesPackagePrice;
        private int pointsUsed;
        private int quantity;
        private int stock;
        /**
         * A plain count that can be read without looking inside passengers.
         */
        private int passengerNum;
        /**
         * A list of PassengersBean for most kinds; for a ferry flight the number of seats.
         */
        private Object passengers;
        private String note;
        private String departureDate;
        private String timeSlot;
        private boolean commented;
        /**
         * True when the whole aircraft was booked rather than single seats. It defaults to false.
         */
        private boolean chartered;
        private String refundReason;
        private String refundFailureCause;
        private CourseContactBean contact;
        /**
         * Filled when type is "airtour". getItemType reads its image.
         */
        private AirTaxiDetailBean airTour;
        private TransPortNewBean.ContentBean airTransport;
        private SalesPackagesBean salesPackage;
        private CourseBean course;
        private FerryFlightsBean.ContentBean ferryFlight;
        private AirJetHighEndTravelBean jetTravel;
        /**
         * Filled for "fleet" orders. getItemType reads the image of the first candidate only.
         */
        private List<FleetCandidatesBean> fleetCandidates;
        private List<FlightLegsBean> flightLegs;
        private List<AircraftCandidatesBean> aircraftCandidates;
        /**
         * The fields from here down, together with aircraftCandidates, describe an air taxi order.
         * Each is null for other kinds.
         */
        private DepartureBean departure;
        private ArrivalBean arrival;
        private DepartureApronBean departureApron;
        private ArrivalApronBean arrivalApron;
        private List<RoutesBean> routes;

        /**
         * The row layout of the order list: 2 for an air taxi order, 1 for an order whose product
         * has an image, 0 for one without.
         */
        @Override
        public int getItemType() {
            // Air taxi is checked first and always gets layout 2, whatever image data the order
            // carries.
            if ("quickflight".equals(type)) {
                return 2;
            }
            // Stays null when no branch matches, for example for an unknown type or a null
            // product, and that leads to layout 0.
            String image = null;
            if ("airtransport".equals(type) && airTransport != null) {
                image = airTransport.getImage();
            } else if ("fleet".equals(type) && fleetCandidates != null && !fleetCandidates.isEmpty()
                    && fleetCandidates.get(0).getFleet() != null) {
                image = fleetCandidates.get(0).getFleet().getImage();
            } else if ("ferryflight".equals(type) && ferryFlight != null) {
                image = ferryFlight.getImage();
            } else if ("course".equals(type) && course != null) {
                image = course.getImage();
            } else if ("airtour".equals(type) && airTour != null) {
                image = airTour.getImage();
            } else if ("jettravel".equals(type) && jetTravel != null) {
                image = jetTravel.getImage();
            }
            // An empty string counts as no image. For example, a "course" order whose image is ""
            // gives 0, and one with "c.jpg" gives 1.
            return image == null || image.isEmpty() ? 0 : 1;
        }

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getCurrencyUnit() {
            return currencyUnit;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public double getSalesPackagePrice() {
            return salesPackagePrice;
        }

        public int getPointsUsed() {
            return pointsUsed;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getStock() {
            return stock;
        }

        public int getPassengerNum() {
            return passengerNum;
        }

        /**
         * Returns the raw value. See the passengers field for the casts this needs.
         */
        public Object getPassengers() {
            return passengers;
        }

        public String getNote() {
            return note;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public String getTimeSlot() {
            return timeSlot;
        }

        public boolean isCommented() {
            return commented;
        }

        public boolean isChartered() {
            return chartered;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public String getRefundFailureCause() {
            return refundFailureCause;
        }

        public CourseContactBean getContact() {
            return contact;
        }

        public AirTaxiDetailBean getAirTour() {
            return airTour;
        }

        public TransPortNewBean.ContentBean getAirTransport() {
            return airTransport;
        }

        public SalesPackagesBean getSalesPackage() {
            return salesPackage;
        }

        public CourseBean getCourse() {
            return course;
        }

        public FerryFlightsBean.ContentBean getFerryFlight() {
            return ferryFlight;
        }

        public AirJetHighEndTravelBean getJetTravel() {
            return jetTravel;
        }

        public List<FleetCandidatesBean> getFleetCandidates() {
            return fleetCandidates;
        }

        public List<FlightLegsBean> getFlightLegs() {
            return flightLegs;
        }

        public List<AircraftCandidatesBean> getAircraftCandidates() {
            return aircraftCandidates;
        }

        public DepartureBean getDeparture() {
            return departure;
        }

        public ArrivalBean getArrival() {
            return arrival;
        }

        public DepartureApronBean getDepartureApron() {
            return departureApron;
        }

        public ArrivalApronBean getArrivalApron() {
            return arrivalApron;
        }

        public List<RoutesBean> getRoutes() {
            return routes;
        }

        /**
         * A fleet asked to quote on a charter order; status is "offered" once it quoted and
         * "selected" once the user chose it.
         */
        public static class FleetCandidatesBean implements Serializable {
            /**
             * The candidate id identifies this quote, not the fleet, whose own id sits in
             * FleetBean.
             */
            private String id;
            private String status;
            private double offeredPrice;
            private FleetBean fleet;
            /**
             * Reuses the ferry-flight vendor type, so the operator name and avatar read the same
             * way for every product.
             */
            private FerryFlightsBean.ContentBean.VendorBean vendor;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public double getOfferedPrice() {
                return offeredPrice;
            }

            public FleetBean getFleet() {
                return fleet;
            }

            public FerryFlightsBean.ContentBean.VendorBean getVendor() {
                return vendor;
            }

            public static class FleetBean implements Serializable {
                private String id;
                private String name;
                private String flightNo;
                private String image;
                private String currencyUnit;
                /**
                 * Image URLs separated by semicolons.
                 */
                private String appearances;
                /**
                 * An int range at full load. No unit is converted here.
                 */
                private int fullloadRange;
                private int weight;
                private String capacity;
                private int beds;
                private String description;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getFlightNo() {
                    return flightNo;
                }

                public String getImage() {
                    return image;
                }

                public String getCurrencyUnit() {
                    return currencyUnit;
                }

                public String getAppearances() {
                    return appearances;
                }

                public int getFullloadRange() {
                    return fullloadRange;
                }

                public int getWeight() {
                    return weight;
                }

                public String getCapacity() {
                    return capacity;
                }

                public int getBeds() {
                    return beds;
                }

                public String getDescription() {
                    return description;
                }
            }
        }

        /**
         * An aircraft offered for an air taxi order; status as for fleet candidates.
         */
        public static class AircraftCandidatesBean implements Serializable {
            /**
             * Same layout as FleetCandidatesBean, but it holds an AircraftBean in place of a
             * FleetBean.
             */
            private String id;
            private String status;
            private double offeredPrice;
            private AircraftBean aircraft;
            private FerryFlightsBean.ContentBean.VendorBean vendor;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public double getOfferedPrice() {
                return offeredPrice;
            }

            public AircraftBean getAircraft() {
                return aircraft;
            }

            public FerryFlightsBean.ContentBean.VendorBean getVendor() {
                return vendor;
            }
        }

        /**
         * One charter leg. Here passengers is an int count, unlike the Object passengers field of
         * ContentBean.
         */
        public static class FlightLegsBean implements Serializable {
            private String departure;
            private String arrival;
            private String date;
            private int passengers;

            public String getDeparture() {
                return departure;
            }

            public String getArrival() {
                return arrival;
            }

            public String getDate() {
                return date;
            }

            public int getPassengers() {
                return passengers;
            }
        }

        /**
         * Wraps the saved passenger one level deep, so reading a name goes through
         * getPassenger().getName(), and getPassenger may be null.
         */
        public static class PassengersBean implements Serializable {
            private PassengerBean passenger;

            public PassengerBean getPassenger() {
                return passenger;
            }

            /**
             * A saved passenger (GET user/passengers).
             */
            public static class PassengerBean implements Serializable {
                private String id;
                private String name;
                private String mobile;
                /**
                 * The identity document value of the passenger, returned as stored.
                 */
                private String identity;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getIdentity() {
                    return identity;
                }
            }
        }
    }
}
