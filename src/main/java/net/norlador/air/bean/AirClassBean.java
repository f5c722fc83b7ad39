/*
 * An air class (article) from GET airclasses: its title and Markdown content.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class AirClassBean implements Serializable {
    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
