/*
 * Page of GET activity-messages: the notices sent to the user. ContentBean is also the body of
 * GET activity-messages/{id}, where description holds the HTML text.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeBean implements Serializable {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements Serializable {
        private String id;
        private String title;
        private String date;
        /**
         * Short preview text.
         */
        private String headings;
        /**
         * Image URL.
         */
        private String thumbnails;
        private String description;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getHeadings() {
            return headings;
        }

        public String getThumbnails() {
            return thumbnails;
        }

        public String getDescription() {
            return description;
        }
    }
}
