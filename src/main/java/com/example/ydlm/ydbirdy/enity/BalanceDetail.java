/*
 * Gson model of the cash history reply: the STATUS, CODE and MESSAGE envelope with a DATA list of
 * withdrawal records. The field names are the reply's JSON keys, so renaming one stops that key
 * from being parsed.
 */
package com.example.ydlm.ydbirdy.enity;

import java.util.List;

/**
 * Cash history reply: one record per withdrawal, 20 a page.
 */
public class BalanceDetail {

    private String STATUS;
    private String CODE;
    private String MESSAGE;
    /**
     * Stays null when the reply has no DATA key, since Gson sets only the fields it finds.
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
     * order_nos joins the withdrawn orders' numbers with commas.
     */
    public static class DATABean {

        private int id;
        private String account;
        /**
         * Held as a double, so sums of amounts can carry binary rounding; for example 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double money;
        private String order_nos;
        /**
         * Kept as the server's text; nothing here parses it into a date.
         */
        private String create_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getOrder_nos() {
            return order_nos;
        }

        public void setOrder_nos(String order_nos) {
            this.order_nos = order_nos;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
