/*
 * Request body of POST comments and aircrafts/{id}/comments: the rating ("1" to "5", "0" for
 * none) and the text.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {
    private String rate;
    private String content;

    public CommentBean(String rate, String content) {
        this.rate = rate;
        this.content = content;
    }
}
