/*
 * The "current city" row at the top of the city list.
 */
package net.norlador.air.bean;

public class MeituanTopHeaderBean {
    private String txt;

    public MeituanTopHeaderBean(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }
}
