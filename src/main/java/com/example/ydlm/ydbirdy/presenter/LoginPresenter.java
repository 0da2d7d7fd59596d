/*
 * Forwards the SMS-code request (phone plus sms_type) and the login (phone plus code) to
 * CommonProtocol, with replies through mBaseCallback.
 */
package com.example.ydlm.ydbirdy.presenter;

import android.content.Context;

public class LoginPresenter extends BasePresenter {
    public LoginPresenter(BaseView baseView, Context context) {
        super(baseView, context);
    }

    public void sendScode(String phone, int sms_type) {
        mProtocol.sendScode(mBaseCallback, phone, sms_type);
    }

    public void login(String telPhone, String code) {
        mProtocol.login(mBaseCallback, telPhone, code);
    }
}
