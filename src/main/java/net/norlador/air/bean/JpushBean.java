/*
 * Carries the string fields of a push message: order id, business, content and order types, and
 * the id and title of an activity message. All fields start null and are filled only through the
 * setters. The nested Aps class holds a single alert string.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class JpushBean {
    private String order_id;
    private String business_type;
    private String content_type;
    private String order_type;
    private String activity_msg_id;
    private String activity_msg_title;

    public String getActivity_msg_title() {
        return activity_msg_title;
    }

    public void setActivity_msg_title(String activity_msg_title) {
        this.activity_msg_title = activity_msg_title;
    }

    /**
     * Prints only the four order and type fields; activity_msg_id and activity_msg_title are left
     * out, so log output never shows them.
     */
    @Override
    public String toString() {
        return "JpushBean{" +
                "order_id='" + order_id + '\'' +
                ", business_type='" + business_type + '\'' +
                ", content_type='" + content_type + '\'' +
                ", order_type='" + order_type + '\'' +
                '}';
    }

    public String getActivity_msg_id() {
        return activity_msg_id;
    }

    public void setActivity_msg_id(String activity_msg_id) {
        this.activity_msg_id = activity_msg_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    /**
     * Serializable, although the enclosing JpushBean does not implement Serializable.
     */
    public static class Aps implements Serializable {
        private String alert;

        public String getAlert() {
            return alert;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }
    }
}
