/*
 * Base class for the screen presenters. Each subclass forwards its calls to a CommonProtocol built
 * from the given Context, passing mBaseCallback along.
 */
package com.example.ydlm.ydbirdy.presenter;

import android.content.Context;
import android.os.Message;

import com.example.ydlm.ydbirdy.model.BaseProtocol;
import com.example.ydlm.ydbirdy.model.CommonProtocol;

public class BasePresenter {
    public BaseView mBaseView;
    public CommonProtocol mProtocol;

    public BasePresenter(BaseView baseView, Context context) {
        mBaseView = baseView;
        mProtocol = new CommonProtocol(context);
    }

    /**
     * One callback serves every request of this presenter. It relays each success or error
     * unchanged, with its reqType, to the BaseView, and reqType is how the view tells replies
     * apart.
     */
    public BaseProtocol.HttpCallback mBaseCallback = new BaseProtocol.HttpCallback() {
        @Override
        public void onHttpSuccess(int reqType, Message msg) {
            mBaseView.onHttpSuccess(reqType, msg);
        }

        @Override
        public void onHttpError(int reqType, String error) {
            mBaseView.onHttpError(reqType, error);
        }
    };
}
