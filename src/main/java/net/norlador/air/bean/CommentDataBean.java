/*
 * A review from GET comments: who wrote it, when, the rating and the text.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class CommentDataBean implements Serializable {
    private OwnerBean owner;
    private String date;
    /**
     * A float here, while CommentBean sends the rating as a String, so reading and writing a
     * review use different types.
     */
    private float rate;
    private String content;

    public OwnerBean getOwner() {
        return owner;
    }

    public String getDate() {
        return date;
    }

    public float getRate() {
        return rate;
    }

    public String getContent() {
        return content;
    }

    /**
     * Only the author's name and avatar are carried, with getters only.
     */
    public static class OwnerBean implements Serializable {
        private String name;
        private String avatar;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
