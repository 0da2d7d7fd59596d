/*
 * Holds a STATUS, MESSAGE and CODE string and one DATABean record, plus a url string that stands
 * apart from that group. Each value is read and written only through its own getter and setter,
 * with no checks or conversion. The nested DATABean groups the record's user and document fields.
 * A field keeps its Java default until it is set: null for String and Object, 0 for int.
 */
package com.example.ydlm.ydbirdy.enity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or renaming a member changes that value, and instances serialized earlier then fail to
 * deserialize.
 */
public class LoginEnity implements Serializable{


    /**
     * STATUS, MESSAGE and CODE are stored as plain Strings and are not parsed here. Callers
     * compare them against whatever values they expect, and each is null until set.
     */
    private String STATUS;
    private String MESSAGE;
    private String CODE;
    /**
     * A single record, not a list. It is null until setDATA runs, so callers check it before
     * reading fields.
     */
    private DATABean DATA;


    /**
     * Set and read on its own, apart from the STATUS/MESSAGE/CODE/DATA group, and null unless
     * setUrl is called.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    /**
     * A static nested class, so it can be created without a LoginEnity and has no reference back
     * to an outer instance.
     */
    public static class DATABean {
        private String lbs_pk_id;
        /**
         * id, user_id, dispa_tool and is_state are ints, so a value never set reads back as 0 and
         * looks the same as a real 0.
         */
        private int id;
        private int user_id;
        private String user_name;
        private String user_phone;
        private String cert_number;
        private int dispa_tool;
        private String dispa_name;
        private String unique_code;
        private int is_state;
        /**
         * The four *_path strings are stored exactly as given; nothing here checks that they name
         * an existing file or address.
         */
        private String card_front_path;
        private String card_reverse_path;
        private String cert_license_path;
        private String user_photo_path;
        /**
         * Typed Object, so the setter accepts any value and callers must check or cast what
         * getCreate_time and getPass_time return.
         */
        private Object create_time;
        private Object pass_time;

        public String getLbs_pk_id() {
            return lbs_pk_id;
        }

        public void setLbs_pk_id(String lbs_pk_id) {
            this.lbs_pk_id = lbs_pk_id;
        }

        public String getCard_front_path() {
            return card_front_path;
        }

        public void setCard_front_path(String card_front_path) {
            this.card_front_path = card_front_path;
        }

        public String getCard_reverse_path() {
            return card_reverse_path;
        }

        public void setCard_reverse_path(String card_reverse_path) {
            this.card_reverse_path = card_reverse_path;
        }

        public String getCert_license_path() {
            return cert_license_path;
        }

        public void setCert_license_path(String cert_license_path) {
            this.cert_license_path = cert_license_path;
        }

        public String getCert_number() {
            return cert_number;
        }

        public void setCert_number(String cert_number) {
            this.cert_number = cert_number;
        }

        public Object getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }

        public String getDispa_name() {
            return dispa_name;
        }

        public void setDispa_name(String dispa_name) {
            this.dispa_name = dispa_name;
        }

        public int getDispa_tool() {
            return dispa_tool;
        }

        public void setDispa_tool(int dispa_tool) {
            this.dispa_tool = dispa_tool;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_state() {
            return is_state;
        }

        public void setIs_state(int is_state) {
            this.is_state = is_state;
        }

        public Object getPass_time() {
            return pass_time;
        }

        public void setPass_time(Object pass_time) {
            this.pass_time = pass_time;
        }

        public String getUnique_code() {
            return unique_code;
        }

        public void setUnique_code(String unique_code) {
            this.unique_code = unique_code;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getUser_photo_path() {
            return user_photo_path;
        }

        public void setUser_photo_path(String user_photo_path) {
            this.user_photo_path = user_photo_path;
        }
    }
}
