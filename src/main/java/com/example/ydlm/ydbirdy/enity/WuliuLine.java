/*
 * Gson model of a tracking reply: the STATUS, CODE and MESSAGE envelope and a DATA list of lines,
 * each with a time string ftime and a text context. The lines are kept in the order they were
 * parsed, with no sorting by time here.
 */
package com.example.ydlm.ydbirdy.enity;

import java.util.List;

/**
 * Tracking lines of one waybill number with one company, in the server's order.
 */
public class WuliuLine {

    private String STATUS;
    private String CODE;
    private String MESSAGE;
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

        /**
         * Time of the tracking event as the server's text, not parsed into a date.
         */
        private String ftime;
        /**
         * Event description. The name is the JSON key and has nothing to do with Android's
         * Context.
         */
        private String context;

        public String getFtime() {
            return ftime;
        }

        public void setFtime(String ftime) {
            this.ftime = ftime;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
