/*
 * Holds one money record (order number, type and state as both ints and display names, an amount,
 * a ratio, a creation time and two address strings) next to UI state: a check flag and an
 * ImageView reference. Unlike the other holders in this package it does not implement
 * Serializable.
 */
package com.example.ydlm.ydbirdy.enity;

import android.widget.ImageView;

public class MyOrderMoneyEnity {
    /**
     * order_type and is_state hold numeric codes, while order_type_name and is_state_name hold
     * text; nothing here keeps each pair in step, so setting one never updates the other.
     */
    private int order_type;
    private int is_state;
    private ImageView imageView;

    /**
     * isCheck is a Boolean object that starts as null, so unboxing this result in an if or into a
     * boolean throws NullPointerException until setCheck has been called.
     */
    public Boolean getCheck() {
        return isCheck;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }

    private Boolean isCheck;

    /**
     * Returns whichever view was last passed to setImageView, or null before that.
     */
    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public int getIs_state() {
        return is_state;
    }

    public void setIs_state(int is_state) {
        this.is_state = is_state;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    private double ratio;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    private String create_time;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    private double money;

    public String getOrder_type_name() {
        return order_type_name;
    }

    public void setOrder_type_name(String order_type_name) {
        this.order_type_name = order_type_name;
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

    private String order_type_name;
    private String is_state_name;
    private String order_no;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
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

    private String sender_address;
    private String recip_address;
}
