/*
 * Forwards the home screen's pending-order list, detail and order-taking requests to
 * CommonProtocol. Callers build each parameter map, and replies arrive through mBaseCallback.
 */
package com.example.ydlm.ydbirdy.presenter;

import android.content.Context;

import java.util.HashMap;

public class HomePresenter extends BasePresenter {
    public HomePresenter(BaseView baseView, Context context) {
        super(baseView, context);
    }

    public void searchPendOrderAF(HashMap<String, Object> params) {
        mProtocol.searchPendOrderAF(mBaseCallback, params);
    }

    public void searchPendOrderDeatilAS(HashMap<String, Object> params) {
        mProtocol.searchPendOrderDeatilAS(mBaseCallback, params);
    }

    public void orderTaking(HashMap<String, Object> params) {
        mProtocol.orderTaking(mBaseCallback, params);
    }

}
