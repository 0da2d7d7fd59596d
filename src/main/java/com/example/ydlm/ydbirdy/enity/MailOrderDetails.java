/*
 * Pairs the same STATUS, MESSAGE and CODE strings with one DATABean that describes a single mail
 * order in full. That record holds ids, text timestamps, two address-and-coordinate groups (sea_
 * and rea_), goods description and size, and express pricing and status. Every method is a plain
 * getter or setter with no validation, so the object holds only what a caller or mapper stored.
 * The outer and nested classes both implement Serializable, and their fields are Strings and
 * primitives.
 */
package com.example.ydlm.ydbirdy.enity;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the default is computed from this class's structure.
 * Changing its fields or methods makes older serialized streams fail with InvalidClassException.
 */
public class MailOrderDetails implements Serializable{


    private String STATUS;
    private String MESSAGE;
    private String CODE;
    /**
     * One order record, unlike MailOrderEnity, whose DATA is a list. It is null until setDATA is
     * called.
     */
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

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }



    /**
     * Implements Serializable itself, so serializing a MailOrderDetails with DATA set also writes
     * every field here. Its own default serialVersionUID shifts with its structure as well.
     */
    public static class DATABean implements Serializable {

        /**
         * The int id fields default to 0 when never set, so 0 cannot mark a missing id as distinct
         * from a real one.
         */
        private int id;
        private int user_id;
        private int sender_id;
        private int recip_id;
        private int enterpriseUserId;
        private int em_ot_id;
        /**
         * order_id is a String kept separately from the int id above; the two are set
         * independently and nothing keeps them consistent.
         */
        private String order_id;
        private int traffic_type;
        /**
         * order_time and update_time are raw Strings with no date parsing. Their format is
         * whatever was stored, and ordering them without parsing is a text comparison.
         */
        private String order_time;
        /**
         * All coordinates are Strings: the rea_ and sea_ pairs and the bare latitude/longitude
         * pair. Numeric use needs parsing by the caller, so a null or non-numeric value fails
         * there rather than here.
         */
        private String rea_latitude;
        private String rea_longitude;
        private String latitude;
        private String longitude;
        /**
         * goods_weight is a String, while length, width, height and value are ints. For example,
         * "1.5" fits goods_weight as is, but 1.5 would have to be truncated or rounded to fit
         * goods_length.
         */
        private String goods_type;
        private String goods_detail;
        private String goods_weight;
        private int goods_length;
        private int goods_width;
        private int goods_height;
        private int goods_value;
        /**
         * Stored as given, with no check that it names a reachable image.
         */
        private String goods_image;
        /**
         * The sea_ group and the rea_ group each hold province, city, county, town and detail
         * strings plus a latitude and longitude. The two groups are set independently, and nothing
         * ties either one to the bare latitude/longitude fields.
         */
        private String sea_county;
        private String sea_detail;
        private String sea_latitude;
        private String sea_longitude;
        private String sea_town;
        private String sea_city;
        private String sea_province;
        private String rea_town;
        private String rea_city;
        private String rea_county;
        private String rea_detail;
        /**
         * express_company is free text; express_type is an int whose values are not defined in
         * this class.
         */
        private String express_company;
        private int express_type;
        /**
         * A double, so arithmetic on prices follows binary floating point. For example, 0.1 + 0.2
         * gives 0.30000000000000004, so totals may need rounding before display.
         */
        private double express_price;
        /**
         * state and pay_status are separate ints: neither constrains the other, and both read 0 if
         * never set.
         */
        private int state;
        private int pay_status;
        private String update_time;
        /**
         * Part of the rea_ address group even though it is declared last; field order here does
         * not change any getter or setter.
         */
        private String rea_province;

        /**
         * The accessors below follow no particular field order, and each one reads or writes
         * exactly one field with no side effects.
         */
        public int getTraffic_type() {
            return traffic_type;
        }

        public void setTraffic_type(int traffic_type) {
            this.traffic_type = traffic_type;
        }

        public String getRea_longitude() {
            return rea_longitude;
        }

        public void setRea_longitude(String rea_longitude) {
            this.rea_longitude = rea_longitude;
        }

        public String getRea_latitude() {
            return rea_latitude;
        }

        public void setRea_latitude(String rea_latitude) {
            this.rea_latitude = rea_latitude;
        }

        public String getRea_county() {
            return rea_county;
        }

        public void setRea_county(String rea_county) {
            this.rea_county = rea_county;
        }

        public int getGoods_length() {
            return goods_length;
        }

        public void setGoods_length(int goods_length) {
            this.goods_length = goods_length;
        }

        public int getGoods_height() {
            return goods_height;
        }

        public void setGoods_height(int goods_height) {
            this.goods_height = goods_height;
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

        public int getGoods_width() {
            return goods_width;
        }

        public void setGoods_width(int goods_width) {
            this.goods_width = goods_width;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public String getExpress_company() {
            return express_company;
        }

        public void setExpress_company(String express_company) {
            this.express_company = express_company;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSea_city() {
            return sea_city;
        }

        public void setSea_city(String sea_city) {
            this.sea_city = sea_city;
        }

        public String getSea_longitude() {
            return sea_longitude;
        }

        public void setSea_longitude(String sea_longitude) {
            this.sea_longitude = sea_longitude;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public int getRecip_id() {
            return recip_id;
        }

        public void setRecip_id(int recip_id) {
            this.recip_id = recip_id;
        }

        public String getSea_town() {
            return sea_town;
        }

        public void setSea_town(String sea_town) {
            this.sea_town = sea_town;
        }

        public String getRea_town() {
            return rea_town;
        }

        public void setRea_town(String rea_town) {
            this.rea_town = rea_town;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public int getEnterpriseUserId() {
            return enterpriseUserId;
        }

        public void setEnterpriseUserId(int enterpriseUserId) {
            this.enterpriseUserId = enterpriseUserId;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getSea_latitude() {
            return sea_latitude;
        }

        public void setSea_latitude(String sea_latitude) {
            this.sea_latitude = sea_latitude;
        }

        public String getRea_detail() {
            return rea_detail;
        }

        public void setRea_detail(String rea_detail) {
            this.rea_detail = rea_detail;
        }

        public String getSea_detail() {
            return sea_detail;
        }

        public void setSea_detail(String sea_detail) {
            this.sea_detail = sea_detail;
        }

        public int getGoods_value() {
            return goods_value;
        }

        public void setGoods_value(int goods_value) {
            this.goods_value = goods_value;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getRea_city() {
            return rea_city;
        }

        public void setRea_city(String rea_city) {
            this.rea_city = rea_city;
        }

        public int getEm_ot_id() {
            return em_ot_id;
        }

        public void setEm_ot_id(int em_ot_id) {
            this.em_ot_id = em_ot_id;
        }

        public String getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(String goods_detail) {
            this.goods_detail = goods_detail;
        }

        public String getSea_province() {
            return sea_province;
        }

        public void setSea_province(String sea_province) {
            this.sea_province = sea_province;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getSender_id() {
            return sender_id;
        }

        public void setSender_id(int sender_id) {
            this.sender_id = sender_id;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getSea_county() {
            return sea_county;
        }

        public void setSea_county(String sea_county) {
            this.sea_county = sea_county;
        }
    }
}
