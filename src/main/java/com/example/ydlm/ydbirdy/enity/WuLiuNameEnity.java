/*
 * Gson model of the company lookup by waybill number: the STATUS, CODE and MESSAGE envelope and a
 * DATA list of com_code and com_name pairs. Unlike CourierShipperCodeBean it is not Serializable,
 * so it cannot be put into an Intent as a Serializable extra.
 */
package com.example.ydlm.ydbirdy.enity;

import java.util.List;

/**
 * Express companies whose number rule fits the asked waybill number.
 */
public class WuLiuNameEnity {

    private String STATUS;
    private String CODE;
    private String MESSAGE;
    /**
     * Null when the reply has no DATA key. Several entries can come back for one number, since
     * more than one company's rule can fit.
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

        private String com_code;
        private String com_name;

        public String getCom_code() {
            return com_code;
        }

        public void setCom_code(String com_code) {
            this.com_code = com_code;
        }

        public String getCom_name() {
            return com_name;
        }

        public void setCom_name(String com_name) {
            this.com_name = com_name;
        }
    }
}
