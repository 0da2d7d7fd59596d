/*
 * Forwards the task screen's six order operations to CommonProtocol. These are listing, single
 * lookup, takePart, bill-number backfill, optCmpl and delete. Each takes a map the caller fills,
 * and every reply returns through the shared mBaseCallback, so the view separates them by request
 * type.
 */
package com.example.ydlm.ydbirdy.presenter;

import android.content.Context;

import java.util.HashMap;

public class MyTaskPresenter extends BasePresenter{
    public MyTaskPresenter(BaseView baseView, Context context){
        super(baseView, context);
    }

    public void searchOrderTListAS(HashMap<String, Object> params){
        mProtocol.searchOrderTListAS(mBaseCallback,params);
    }

    public void searchOneOrderAS(HashMap<String, Object> params){
        mProtocol.searchOneOrderAS(mBaseCallback,params);
    }

    public void takePart(HashMap<String, Object> params){
        mProtocol.takePart(mBaseCallback,params);
    }

    public void backfillBillNo(HashMap<String, Object> params){
        mProtocol.backfillBillNo(mBaseCallback,params);
    }

    public void optCmpl(HashMap<String, Object> params){
        mProtocol.optCmpl(mBaseCallback,params);
    }

    public void delOrder(HashMap<String, Object> params){
        mProtocol.delOrder(mBaseCallback,params);
    }
}
