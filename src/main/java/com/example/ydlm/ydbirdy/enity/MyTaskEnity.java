/*
 * Carries a list of task records as a response envelope: STATUS, MESSAGE and CODE strings on the
 * outer object, and a List of DATABean items reached through getDATA. Each DATABean is a flat
 * mutable holder for one record's addresses, coordinates, ids, price and status codes, with no
 * logic of its own. Both classes implement Serializable, so the envelope can be written out with
 * its list as one graph. This works only if the List instance set into DATA is itself
 * serializable, as ArrayList is.
 */
package com.example.ydlm.ydbirdy.enity;

import java.io.Serializable;
import java.util.List;

public class MyTaskEnity implements Serializable{

    private String STATUS;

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

    /**
     * Returns null rather than an empty list when DATA was never set, so loops over the result
     * need a null check; the stored list itself is returned, so adding or removing items changes
     * this object's contents.
     */
    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    private String MESSAGE;
    private String CODE;
    private List<DATABean> DATA;

    /**
     * Shares many field names with the DATABean in MyOrderDetails but is a separate nested type,
     * so an item from this list cannot be passed where that class is expected; it has no goods or
     * time fields and adds distribut_status and avatars.
     */
    public static class DATABean implements Serializable {

        private String return_order_code;
        private String return_exp_name;
        private String return_order_on;
        /**
         * is_by_myself, traffic_type, distribut_status, state, express_type and pay_status are
         * plain int codes with no range check; any value the setter receives is kept, and a
         * never-set field reads as 0, the same as an explicit 0.
         */
        private int is_by_myself;
        private int traffic_type;
        private int distribut_status;
        private String sea_detail;
        /**
         * express_price is a double, so display needs explicit rounding: 12.5 is stored exactly,
         * but 0.1 + 0.2 yields 0.30000000000000004.
         */
        private double express_price;
        private String rea_province;
        /**
         * This and the other three coordinate fields are strings; Double.parseDouble on them
         * throws NumberFormatException on non-numeric text and NullPointerException on null.
         */
        private String rea_longitude;
        private int state;
        private int express_type;
        private String order_id;
        private String rea_city;
        private String rea_county;
        private int pay_status;
        private String sea_town;
        /**
         * id is an int and order_id a String; they are independent fields, and setting one leaves
         * the other unchanged.
         */
        private int id;
        private String rea_town;
        private String sea_longitude;
        private String sea_province;
        private String sea_city;
        private String rea_latitude;
        private String sea_name;
        private int sender_id;
        private int recip_id;
        /**
         * avatars is one String with no URL or path check here, so an empty or null value reaches
         * the caller as is.
         */
        private String avatars;

        public int getDistribut_status() {
            return distribut_status;
        }

        public void setDistribut_status(int distribut_status) {
            this.distribut_status = distribut_status;
        }

        private int user_id;

        public String getSea_latitude() {
            return sea_latitude;
        }

        public void setSea_latitude(String sea_latitude) {
            this.sea_latitude = sea_latitude;
        }

        private String sea_latitude;


        public String getRea_detail() {
            return rea_detail;
        }

        public void setRea_detail(String rea_detail) {
            this.rea_detail = rea_detail;
        }

        private String rea_detail;
        private String sea_county;

        public String getSea_detail() {
            return sea_detail;
        }

        public void setSea_detail(String sea_detail) {
            this.sea_detail = sea_detail;
        }

        public double getExpress_price() {
            return express_price;
        }

        public void setExpress_price(double express_price) {
            this.express_price = express_price;
        }

        public String getRea_province() {
            return rea_province;
        }

        public void setRea_province(String rea_province) {
            this.rea_province = rea_province;
        }

        public String getRea_longitude() {
            return rea_longitude;
        }

        public void setRea_longitude(String rea_longitude) {
            this.rea_longitude = rea_longitude;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getExpress_type() {
            return express_type;
        }

        public void setExpress_type(int express_type) {
            this.express_type = express_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getRea_city() {
            return rea_city;
        }

        public void setRea_city(String rea_city) {
            this.rea_city = rea_city;
        }

        public String getRea_county() {
            return rea_county;
        }

        public void setRea_county(String rea_county) {
            this.rea_county = rea_county;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public String getSea_town() {
            return sea_town;
        }

        public void setSea_town(String sea_town) {
            this.sea_town = sea_town;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRea_town() {
            return rea_town;
        }

        public void setRea_town(String rea_town) {
            this.rea_town = rea_town;
        }

        public String getSea_longitude() {
            return sea_longitude;
        }

        public void setSea_longitude(String sea_longitude) {
            this.sea_longitude = sea_longitude;
        }

        public String getSea_province() {
            return sea_province;
        }

        public void setSea_province(String sea_province) {
            this.sea_province = sea_province;
        }

        public String getSea_city() {
            return sea_city;
        }

        public void setSea_city(String sea_city) {
            this.sea_city = sea_city;
        }

        public String getRea_latitude() {
            return rea_latitude;
        }

        public void setRea_latitude(String rea_latitude) {
            this.rea_latitude = rea_latitude;
        }

        public String getSea_name() {
            return sea_name;
        }

        public void setSea_name(String sea_name) {
            this.sea_name = sea_name;
        }

        public int getSender_id() {
            return sender_id;
        }

        public void setSender_id(int sender_id) {
            this.sender_id = sender_id;
        }

        public int getRecip_id() {
            return recip_id;
        }

        public void setRecip_id(int recip_id) {
            this.recip_id = recip_id;
        }

        public String getAvatars() {
            return avatars;
        }

        public void setAvatars(String avatars) {
            this.avatars = avatars;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getSea_county() {
            return sea_county;
        }

        public void setSea_county(String sea_county) {
            this.sea_county = sea_county;
        }

        public int getTraffic_type() {
            return traffic_type;
        }

        public void setTraffic_type(int traffic_type) {
            this.traffic_type = traffic_type;
        }

        public int getIs_by_myself() {
            return is_by_myself;
        }

        public void setIs_by_myself(int is_by_myself) {
            this.is_by_myself = is_by_myself;
        }

        /**
         * The three return_ fields are independent strings with no link enforced between them, so
         * setting one leaves the others null until they are set too.
         */
        public String getReturn_order_code() {
            return return_order_code;
        }

        public void setReturn_order_code(String return_order_code) {
            this.return_order_code = return_order_code;
        }

        public String getReturn_exp_name() {
            return return_exp_name;
        }

        public void setReturn_exp_name(String return_exp_name) {
            this.return_exp_name = return_exp_name;
        }

        public String getReturn_order_on() {
            return return_order_on;
        }

        public void setReturn_order_on(String return_order_on) {
            this.return_order_on = return_order_on;
        }
    }
}
