/*
 * Gson model of the ad list reply: the STATUS, CODE and MESSAGE envelope and a DATA list in which
 * each ad has an id, a title, an image path and a link. Field names such as image_path and
 * link_url are the JSON keys, so they keep their underscores.
 */
package com.example.ydlm.ydbirdy.enity;

import java.util.List;

/**
 * Reply of the ad request: the ads of the asked type.
 */
public class HomeListBean {

    private String STATUS;
    private String CODE;
    private String MESSAGE;
    /**
     * Null when the reply lacks DATA, since Gson sets only the keys that are present.
     */
    private List<DATABean> DATA;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    public static class DATABean {

        private int id;
        private String title;
        /**
         * Image location as text, exactly as the server sends it; nothing here checks it or
         * completes it into a full URL.
         */
        private String image_path;
        /**
         * The ad's target as text; a missing key leaves it null.
         */
        private String link_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }
    }
}
