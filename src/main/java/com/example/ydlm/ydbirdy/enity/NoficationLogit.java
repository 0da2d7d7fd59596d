/*
 * Pairs two int values, esgo_id and to_page, in a mutable holder; each reads 0 until its setter
 * runs.
 */
package com.example.ydlm.ydbirdy.enity;

public class NoficationLogit {
    public int getEsgo_id() {
        return esgo_id;
    }

    public void setEsgo_id(int esgo_id) {
        this.esgo_id = esgo_id;
    }

    public int getTo_page() {
        return to_page;
    }

    public void setTo_page(int to_page) {
        this.to_page = to_page;
    }

    private int esgo_id;

    private int to_page;
}
