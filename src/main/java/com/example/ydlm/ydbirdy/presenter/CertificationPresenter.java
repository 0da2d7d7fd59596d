/*
 * Forwards certification-screen requests to CommonProtocol. These are a registration that carries
 * text fields, a dispa_tool and type code, and three image files; a delivery-user search driven by
 * a caller-built parameter map; and an ad lookup with no arguments. Every result comes back
 * through mBaseCallback.
 */
package com.example.ydlm.ydbirdy.presenter;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public class CertificationPresenter extends BasePresenter {
    public CertificationPresenter(BaseView baseView, Context context) {
        super(baseView, context);
    }

    public void regUser(String user_name, String user_phone, String cert_number, String unique_code, int dispa_tool, String token, int type, File cert_license_path, File card_front_path, File card_reverse_path) {
        mProtocol.regUser(mBaseCallback, user_name, user_phone, cert_number, unique_code, dispa_tool, token, type, cert_license_path, card_front_path, card_reverse_path);
    }

    public void searchDeliveryUser(HashMap<String, Object> params) {
        mProtocol.searchDeliveryUser(mBaseCallback, params);
    }

    public void searchAD() {
        mProtocol.searchAD(mBaseCallback);
    }
}
