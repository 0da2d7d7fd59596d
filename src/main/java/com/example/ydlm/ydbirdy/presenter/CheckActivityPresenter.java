/*
 * Forwards courier lookups to CommonProtocol, and every result returns to the view through
 * mBaseCallback with its request type.
 */
package com.example.ydlm.ydbirdy.presenter;

import android.content.Context;

import java.util.HashMap;

public class CheckActivityPresenter extends BasePresenter {
    public CheckActivityPresenter(BaseView baseView, Context context) {
        super(baseView, context);
    }

    public void getCourierDetails(String courierNumber, int type) {
        mProtocol.getCourierDetails(mBaseCallback, courierNumber, type);
    }

    public void getCourierShipperCode(String courierNumber) {
        mProtocol.getCourierShipperCode(mBaseCallback, courierNumber);
    }


    public void autonumber(String expressageno) {
        // The map is built here, so callers pass only the number. The key "expressageno" is the
        // name this protocol call receives it under.
        HashMap<String, Object> params = new HashMap<>();
        params.put("expressageno", expressageno);
        mProtocol.autonumber(mBaseCallback, params);
    }

    public void query(String expressageno, String com_code) {
        // Both keys are always set, even when com_code is null, because HashMap accepts null
        // values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("expressageno", expressageno);
        params.put("com_code", com_code);
        mProtocol.query(mBaseCallback, params);
    }
}
