/*
 * Carries a response envelope: STATUS, MESSAGE and CODE strings, an int id and a url string on the
 * outer object, plus one nested DATABean of user record fields reached through getDATA. Both
 * classes are mutable holders with no logic, and both implement Serializable, so the object can be
 * written with its DATABean as one graph. Unset strings read as null and unset ints as 0.
 */
package com.example.ydlm.ydbirdy.enity;

import java.io.Serializable;

public class RegUserEnity implements Serializable {

    /**
     * url sits on the outer object rather than in DATA, so getUrl works and returns its value even
     * when DATA is null.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String STATUS;
    private String MESSAGE;
    private String CODE;
    /**
     * The outer id and DATABean's own id are two separate int fields; setting one never changes
     * the other, and both read 0 until set.
     */
    private int id;
    private DATABean DATA;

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns null until setDATA is called, so read user fields only after a null check; the
     * stored instance itself is returned.
     */
    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    public static class DATABean implements Serializable {

        private String audi_desc;
        private String dispa_name;
        private String unique_code;
        /**
         * pass_time and create_time are unparsed strings, so comparing or sorting them by time
         * needs parsing outside this class.
         */
        private String pass_time;
        private String create_time;
        /**
         * user_photo_path, card_reverse_path, card_front_path and cert_license_path are plain
         * strings with no path or URL validation, so an empty or null value reaches the caller
         * unchanged.
         */
        private String user_photo_path;
        private String cert_number;
        private String card_reverse_path;
        private String card_front_path;
        private String cert_license_path;
        /**
         * dispa_tool and is_state are int codes with no range check; the class gives no meaning to
         * particular numbers, and an unset value reads as 0.
         */
        private int dispa_tool;
        private String user_phone;
        private int user_id;
        private int is_state;
        private int id;
        private String user_name;

        public String getAudi_desc() {
            return audi_desc;
        }

        public void setAudi_desc(String audi_desc) {
            this.audi_desc = audi_desc;
        }

        public String getDispa_name() {
            return dispa_name;
        }

        public void setDispa_name(String dispa_name) {
            this.dispa_name = dispa_name;
        }

        public String getUnique_code() {
            return unique_code;
        }

        public void setUnique_code(String unique_code) {
            this.unique_code = unique_code;
        }

        public String getPass_time() {
            return pass_time;
        }

        public void setPass_time(String pass_time) {
            this.pass_time = pass_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUser_photo_path() {
            return user_photo_path;
        }

        public void setUser_photo_path(String user_photo_path) {
            this.user_photo_path = user_photo_path;
        }

        public String getCert_number() {
            return cert_number;
        }

        public void setCert_number(String cert_number) {
            this.cert_number = cert_number;
        }

        public String getCard_reverse_path() {
            return card_reverse_path;
        }

        public void setCard_reverse_path(String card_reverse_path) {
            this.card_reverse_path = card_reverse_path;
        }

        public String getCard_front_path() {
            return card_front_path;
        }

        public void setCard_front_path(String card_front_path) {
            this.card_front_path = card_front_path;
        }

        public String getCert_license_path() {
            return cert_license_path;
        }

        public void setCert_license_path(String cert_license_path) {
            this.cert_license_path = cert_license_path;
        }

        public int getDispa_tool() {
            return dispa_tool;
        }

        public void setDispa_tool(int dispa_tool) {
            this.dispa_tool = dispa_tool;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getIs_state() {
            return is_state;
        }

        public void setIs_state(int is_state) {
            this.is_state = is_state;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
