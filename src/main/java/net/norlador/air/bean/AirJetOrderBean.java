/*
 * Request body of POST user/charter/orders: the flight legs, the fleets asked to quote, the
 * contact and a note.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

public class AirJetOrderBean implements Serializable {
    /**
     * The only list here with a getter, so the legs can be read back while the order is still
     * being built. The list keeps the order in which the legs were added.
     */
    private List<FlightLegsBean> flightLegs;
    /**
     * Each candidate wraps nothing but one fleet id.
     */
    private List<FleetCandidatesBean> fleetCandidates;
    private ContactBean contact;
    private String note;

    public List<FlightLegsBean> getFlightLegs() {
        return flightLegs;
    }

    public void setFlightLegs(List<FlightLegsBean> flightLegs) {
        this.flightLegs = flightLegs;
    }

    public void setFleetCandidates(List<FleetCandidatesBean> fleetCandidates) {
        this.fleetCandidates = fleetCandidates;
    }

    public void setContact(ContactBean contact) {
        this.contact = contact;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Has the same three fields as AirjetFerryFlightsOrdersBean.ContactBean, but it is a separate
     * type, so one cannot be passed where the other is expected.
     */
    public static class ContactBean implements Serializable {
        private String person;
        private String mobile;
        private String email;

        public void setPerson(String person) {
            this.person = person;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * A fleet asked to quote, by id.
     */
    public static class FleetCandidatesBean implements Serializable {
        private String fleet;

        public void setFleet(String fleet) {
            this.fleet = fleet;
        }
    }

    /**
     * One leg of the charter. dateStr and timeStr hold the day and the time while the user edits
     * them; date is the two joined.
     */
    public static class FlightLegsBean implements Serializable {
        /**
         * Filled with a place's text, such as AddressListBean's sortName.
         */
        private String departure;
        private String arrival;
        private String date;
        /**
         * A String, so a passenger count entered as text is stored without being parsed.
         */
        private String passengers;
        /**
         * setDateStr changes only dateStr. date keeps its old value until setDate is called with
         * the day and the time joined, so after an edit the caller must rebuild date itself.
         */
        private String dateStr;
        private String timeStr;

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getArrival() {
            return arrival;
        }

        public void setArrival(String arrival) {
            this.arrival = arrival;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPassengers() {
            return passengers;
        }

        public void setPassengers(String passengers) {
            this.passengers = passengers;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public String getTimeStr() {
            return timeStr;
        }
    }
}
