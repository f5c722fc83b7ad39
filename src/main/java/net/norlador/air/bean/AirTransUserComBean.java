/*
 * Reviews of an air transport product (GET comments).
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class AirTransUserComBean implements Serializable {

    public static class ContentBean extends CommentDataBean {
    }
}
