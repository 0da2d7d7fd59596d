/*
 * Gson model of the waybill company lookup: the upper-case STATUS, CODE and MESSAGE envelope and a
 * DATA list of company code and name pairs. The field names are the JSON keys, including
 * ShipperCode and ShipperName with their capital first letters, so they must stay spelled this
 * way.
 */
package com.example.ydlm.ydbirdy.enity;

import java.io.Serializable;
import java.util.List;

/**
 * Express companies whose number rule fits a waybill number. Serializable with DATABean, as it
 * travels as an Intent extra; the detail screen shows the first entry's name.
 */
public class CourierShipperCodeBean implements Serializable {

    private String STATUS;
    private String CODE;
    private String MESSAGE;
    /**
     * Null when the reply has no DATA key, and an empty list has no first entry to show.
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

    /**
     * Each entry must also be Serializable, or writing the outer bean into an Intent fails at run
     * time with a NotSerializableException.
     */
    public static class DATABean implements Serializable {

        private String ShipperCode;
        private String ShipperName;

        public String getShipperCode() {
            return ShipperCode;
        }

        public void setShipperCode(String ShipperCode) {
            this.ShipperCode = ShipperCode;
        }

        public String getShipperName() {
            return ShipperName;
        }

        public void setShipperName(String ShipperName) {
            this.ShipperName = ShipperName;
        }
    }
}
