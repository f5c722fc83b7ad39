/*
 * The take-off and landing places chosen on the older map screen, each as "city·name".
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class TaxiMapMsgBean implements Serializable {
    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
