/*
 * Carries the detail of one order as a response envelope: the STATUS, MESSAGE and CODE strings sit
 * on the outer object, and every order field lives in a single nested DATABean reached through
 * getDATA. Both classes are plain mutable holders with no logic. A value read back is exactly the
 * value last set. When nothing set it, the value is the Java default: null for String fields, 0
 * for int fields and 0.0 for the double price. Both implement Serializable, so the outer object
 * can be written out together with its DATABean as one graph.
 */
package com.example.ydlm.ydbirdy.enity;

import java.io.Serializable;

public class MyOrderDetails implements Serializable {
    /**
     * STATUS, MESSAGE and CODE are kept as strings, so comparing them to an expected result needs
     * equals rather than ==, and must allow for null when the field was never filled.
     */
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

    private String MESSAGE;
    private String CODE;

    /**
     * Returns null until setDATA has been called, so callers reading order fields must check it
     * first; the stored instance itself is returned, so changes made through it show up in this
     * object.
     */
    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    private DATABean DATA;

    /**
     * DATABean is static, so it can be created without an outer instance; it must implement
     * Serializable because the outer class holds it in a non-transient field, otherwise
     * serializing the outer object would throw NotSerializableException.
     */
    public static class DATABean implements Serializable {

        /**
         * The three goods dimensions are whole ints, so a fractional measurement cannot be stored
         * here, and an absent value reads as 0, which cannot be told apart from a real zero.
         */
        private int goods_length;
        private int goods_height;
        private int goods_width;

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

        /**
         * All the time fields in this class, completion_time among them, are plain strings with no
         * parsing or format check, so ordering or comparing times is left to the caller.
         */
        private String completion_time;

        public int getIs_by_myself() {
            return is_by_myself;
        }

        public void setIs_by_myself(int is_by_myself) {
            this.is_by_myself = is_by_myself;
        }

        public String getReturn_order_on() {
            return return_order_on;
        }

        public void setReturn_order_on(String return_order_on) {
            this.return_order_on = return_order_on;
        }

        /**
         * is_by_myself is an int rather than a boolean, so any integer the setter receives is kept
         * as is; the class gives no meaning to particular values.
         */
        private int is_by_myself;
        private String return_order_code;
        private String return_exp_name;

        private String return_order_on;

        public String getEmbrace_parts_time() {
            return embrace_parts_time;
        }

        public void setEmbrace_parts_time(String embrace_parts_time) {
            this.embrace_parts_time = embrace_parts_time;
        }

        private String embrace_parts_time;
        /**
         * state, express_type, traffic_type and pay_status are bare ints with no named constants
         * or range check here; an unset field reads as 0, and what each number means is not
         * defined in this class.
         */
        private int state;
        private String rea_phone;
        private int sender_id;
        private int recip_id;
        private String goods_type;
        /**
         * goods_weight is a String while goods_value is an int, so the weight must be parsed
         * before any arithmetic and may hold any text, whereas the value holds only whole numbers.
         */
        private String goods_weight;
        private int express_type;
        private int traffic_type;
        private int goods_value;
        private String goods_detail;
        private String goods_image;
        private String order_id;
        /**
         * Longitude and latitude on both the sea_ and rea_ sides are strings; converting them with
         * Double.parseDouble throws NumberFormatException on non-numeric text and
         * NullPointerException when the field is null.
         */
        private String sea_longitude;
        private String rea_longitude;
        private String sea_latitude;
        private String rea_latitude;
        /**
         * Address parts come in parallel sets for the sea_ and rea_ sides (province, city, county,
         * town, plus a detail string), so each getter on one side has a matching getter on the
         * other.
         */
        private String sea_province;
        private String sea_city;
        private String sea_county;
        private String rea_province;
        private String rea_city;
        private String rea_county;
        private String sea_name;
        private String sea_phone;
        private String sea_detail;
        private String rea_name;
        /**
         * express_price is a double, so sums can pick up binary rounding error, for example 0.1 +
         * 0.2 gives 0.30000000000000004; round or format before showing it.
         */
        private double express_price;
        private String rea_detail;
        private int user_id;
        /**
         * enterpriseUserId is the only camelCase field among snake_case names, so anything that
         * fills fields by name must use exactly this spelling.
         */
        private int enterpriseUserId;
        private int pay_status;
        private String payment_time;
        private String sea_town;
        private String rea_town;
        private int em_ot_id;
        /**
         * id is an int while order_id is a String; they are separate fields of different types and
         * cannot be compared directly.
         */
        private int id;
        private String order_taking_time;
        private String order_time;
        private String update_time;

        public String getCompletion_time() {
            return completion_time;
        }

        public void setCompletion_time(String completion_time) {
            this.completion_time = completion_time;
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

        public int getGoods_width() {
            return goods_width;
        }

        public void setGoods_width(int goods_width) {
            this.goods_width = goods_width;
        }

        public String getRea_name() {
            return rea_name;
        }

        public void setRea_name(String rea_name) {
            this.rea_name = rea_name;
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

        public String getRea_longitude() {
            return rea_longitude;
        }

        public void setRea_longitude(String rea_longitude) {
            this.rea_longitude = rea_longitude;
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

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public String getSea_phone() {
            return sea_phone;
        }

        public void setSea_phone(String sea_phone) {
            this.sea_phone = sea_phone;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public String getRea_county() {
            return rea_county;
        }

        public void setRea_county(String rea_county) {
            this.rea_county = rea_county;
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

        public String getRea_town() {
            return rea_town;
        }

        public void setRea_town(String rea_town) {
            this.rea_town = rea_town;
        }

        public String getSea_name() {
            return sea_name;
        }

        public void setSea_name(String sea_name) {
            this.sea_name = sea_name;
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

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getOrder_taking_time() {
            return order_taking_time;
        }

        public void setOrder_taking_time(String order_taking_time) {
            this.order_taking_time = order_taking_time;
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

        public String getSea_town() {
            return sea_town;
        }

        public void setSea_town(String sea_town) {
            this.sea_town = sea_town;
        }

        public String getRea_phone() {
            return rea_phone;
        }

        public void setRea_phone(String rea_phone) {
            this.rea_phone = rea_phone;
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

        public String getRea_latitude() {
            return rea_latitude;
        }

        public void setRea_latitude(String rea_latitude) {
            this.rea_latitude = rea_latitude;
        }

        public int getSender_id() {
            return sender_id;
        }

        public void setSender_id(int sender_id) {
            this.sender_id = sender_id;
        }

        public int getTraffic_type() {
            return traffic_type;
        }

        public void setTraffic_type(int traffic_type) {
            this.traffic_type = traffic_type;
        }

        public String getSea_county() {
            return sea_county;
        }

        public void setSea_county(String sea_county) {
            this.sea_county = sea_county;
        }
    }

}
