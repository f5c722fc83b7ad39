/*
 * A route arc drawn on the air transport map: the names of its two ends and the map overlay
 * that draws it, which the map screen replaces when it recolours the arc.
 */
package net.norlador.air.bean;

import com.baidu.mapapi.map.Overlay;

public class PolyLineBean {
    private String star;
    private String end;
    public Overlay arcLine;

    public PolyLineBean(String star, String end, Overlay arcLine) {
        this.star = star;
        this.end = end;
        this.arcLine = arcLine;
    }

    public String getStar() {
        return star;
    }

    public String getEnd() {
        return end;
    }
}
