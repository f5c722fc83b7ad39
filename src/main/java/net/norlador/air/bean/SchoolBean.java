/*
 * A flight school from GET schools: name, image and its Markdown introduction and details.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class SchoolBean implements Serializable {
    private String id;
    private String name;
    private String image;
    private String description;
    private String baseDescription;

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

    public String getBaseDescription() {
        return baseDescription;
    }
}
