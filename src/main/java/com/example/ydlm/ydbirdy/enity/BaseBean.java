package com.example.ydlm.ydbirdy.enity;

/**
 * Reply with only the STATUS/CODE/MESSAGE envelope, plus DATA for the replies that carry one
 * value (the wallet sum).
 */
public class BaseBean {

    private String STATUS;
    private String CODE;
    private String MESSAGE;
    private String DATA;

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

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }
}
