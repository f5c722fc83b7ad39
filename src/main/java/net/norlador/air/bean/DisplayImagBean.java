/*
 * Holds an image id and its description as a mutable pair, with no checks on either value.
 */
package net.norlador.air.bean;

public class DisplayImagBean {
    private  String ImageId;
    private  String ImageDescription;

    public String getImageId() {
        return ImageId;
    }

    public String getImageDescription() {
        return ImageDescription;
    }

    public void setImageId(String imageId) {
        ImageId = imageId;
    }

    public void setImageDescription(String imageDescription) {
        ImageDescription = imageDescription;
    }
}
