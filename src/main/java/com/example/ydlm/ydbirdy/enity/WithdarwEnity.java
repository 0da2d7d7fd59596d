/*
 * Gson model of the courier's wallet page: the STATUS, CODE and MESSAGE envelope and a DATA list
 * with one entry per order. Each entry holds the order number and type, a state code with its
 * label, the gross money and the ratio, the two addresses and the creation time. All of them sit
 * under their JSON key names.
 */
package com.example.ydlm.ydbirdy.enity;

import java.util.List;

/**
 * Wallet entries of the courier, one per completed order, 20 a page.
 */
public class WithdarwEnity {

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

    /**
     * is_state 1 can be withdrawn, 2 has been. The courier keeps money × (1 − ratio).
     */
    public static class DATABean {

        /**
         * State code as an int. Values other than the two named above are kept as given, without
         * any check.
         */
        private int is_state;
        /**
         * Display label for is_state, sent by the server rather than derived from the code here.
         */
        private String is_state_name;
        private String order_no;
        /**
         * Numeric order type, with order_type_name as its label.
         */
        private int order_type;
        private String order_type_name;
        /**
         * Gross amount before the ratio cut. For money 50.0 and ratio 0.2, the courier's part is
         * 50.0 × 0.8 = 40.0.
         */
        private double money;
        /**
         * With ratio 0 the courier keeps the whole money, and with ratio 1 the courier keeps
         * nothing.
         */
        private double ratio;
        private String sender_address;
        private String recip_address;
        /**
         * Creation time kept as the server's text.
         */
        private String create_time;

        public int getIs_state() {
            return is_state;
        }

        public void setIs_state(int is_state) {
            this.is_state = is_state;
        }

        public String getIs_state_name() {
            return is_state_name;
        }

        public void setIs_state_name(String is_state_name) {
            this.is_state_name = is_state_name;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getOrder_type_name() {
            return order_type_name;
        }

        public void setOrder_type_name(String order_type_name) {
            this.order_type_name = order_type_name;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getRatio() {
            return ratio;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }

        public String getSender_address() {
            return sender_address;
        }

        public void setSender_address(String sender_address) {
            this.sender_address = sender_address;
        }

        public String getRecip_address() {
            return recip_address;
        }

        public void setRecip_address(String recip_address) {
            this.recip_address = recip_address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
