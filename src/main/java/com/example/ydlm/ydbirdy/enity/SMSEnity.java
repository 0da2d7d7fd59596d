package com.example.ydlm.ydbirdy.enity;

/**
 * Reply to the SMS code request. The code itself is not in the reply; CODE "201" means it was
 * sent.
 */
public class SMSEnity {

    private String STATUS;
    private String CODE;
    private String MESSAGE;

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
}
