/*
 * Forwards a profile update carrying a single File, and a logout driven by a caller-built map, to
 * CommonProtocol. Replies come back through mBaseCallback.
 */
package com.example.ydlm.ydbirdy.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public class MyPresenter extends BasePresenter{
    public MyPresenter(BaseView baseView, Context context) {
        super(baseView, context);
    }

    public void updateDeliveryUser(String union_code,String user_phone,File file){
        mProtocol.updateDeliveryUser(mBaseCallback,union_code,user_phone,file);
    }

    public void logout(HashMap<String, Object> params){
        mProtocol.logout(mBaseCallback,params);
    }
}
