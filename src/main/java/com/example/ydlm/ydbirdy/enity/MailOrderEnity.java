/*
 * Pairs the shared STATUS, MESSAGE and CODE strings with a list of DATABean order summaries. Each
 * summary holds a subset of MailOrderDetails.DATABean's fields, with the same names and types. The
 * two nested classes are unrelated types, though, so moving data between them means copying field
 * by field. All methods are plain getters and setters.
 */
package com.example.ydlm.ydbirdy.enity;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared serialVersionUID, the computed default changes whenever this class's members
 * change. Instances serialized before such a change then cannot be read back.
 */
public class MailOrderEnity implements Serializable {


    private String STATUS;
    private String MESSAGE;
    private String CODE;
    /**
     * The list can be null if never set, empty if there are no orders, or hold many records, so
     * callers must handle both null and empty.
     */
    private List<DATABean> DATA;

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
     * Returns the stored list itself rather than a copy, so adding to or removing from the result
     * changes this object's DATA.
     */
    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * Keeps a reference to the list passed in, so the caller's later edits show up here. Java
     * serialization of this object works only if that list's class is itself serializable, as
     * ArrayList is.
     */
    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * Serializable so that each element can be written along with the enclosing list and outer
     * object.
     */
    public static class DATABean implements Serializable {

        /**
         * The int ids read 0 when unset, which looks the same as a real id of 0.
         */
        private int id;
        private int user_id;
        private int sender_id;
        private int recip_id;
        private String order_id;
        /**
         * Coordinates are Strings, so the caller must parse them before numeric use, and null or
         * non-numeric text fails at that point.
         */
        private String rea_latitude;
        private String rea_longitude;
        /**
         * The sea_ fields and rea_ fields form two parallel address groups. rea_province is
         * declared at the end but belongs with the rea_ group.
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
        private int express_type;
        /**
         * Summing prices across the list accumulates floating-point error; for example, 0.1 + 0.2
         * yields 0.30000000000000004.
         */
        private double express_price;
        /**
         * state and pay_status are independent ints, and no allowed range is enforced here.
         */
        private int state;
        private int pay_status;
        private String rea_province;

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

        public String getSea_county() {
            return sea_county;
        }

        public void setSea_county(String sea_county) {
            this.sea_county = sea_county;
        }
    }
}
