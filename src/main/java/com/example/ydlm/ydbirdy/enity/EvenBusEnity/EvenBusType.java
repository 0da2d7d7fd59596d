package com.example.ydlm.ydbirdy.enity.EvenBusEnity;

/**
 * Posted when an order changed; the lists whose type matches reload their first page.
 */
public class EvenBusType {

    private int type;

    public EvenBusType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
