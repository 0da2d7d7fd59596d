/*
 * Wraps each server endpoint in a method that builds the request parameters, gets the Retrofit
 * call from the inherited service and hands it to execute, along with a request-type constant and
 * the entity class to parse into. Callers either pass a prepared HashMap of form fields or plain
 * arguments that are put into a map here. Registration and the profile update send image files as
 * multipart parts. Results arrive asynchronously on the supplied HttpCallback, which can tell
 * replies apart by the request-type constant.
 */
package com.example.ydlm.ydbirdy.model;

import android.content.Context;

import com.example.ydlm.ydbirdy.enity.BalanceDetail;
import com.example.ydlm.ydbirdy.enity.BaseBean;
import com.example.ydlm.ydbirdy.enity.CourierDetailsBean;
import com.example.ydlm.ydbirdy.enity.CourierShipperCodeBean;
import com.example.ydlm.ydbirdy.enity.HomeListBean;
import com.example.ydlm.ydbirdy.enity.LoginEnity;
import com.example.ydlm.ydbirdy.enity.MailOrderDetails;
import com.example.ydlm.ydbirdy.enity.MailOrderEnity;
import com.example.ydlm.ydbirdy.enity.MyOrderDetails;
import com.example.ydlm.ydbirdy.enity.MyTaskEnity;
import com.example.ydlm.ydbirdy.enity.RegUserEnity;
import com.example.ydlm.ydbirdy.enity.SMSEnity;
import com.example.ydlm.ydbirdy.enity.WithdarwEnity;
import com.example.ydlm.ydbirdy.enity.WuLiuNameEnity;
import com.example.ydlm.ydbirdy.enity.WuliuLine;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommonProtocol extends BaseProtocol {

    public CommonProtocol(Context context) {
        super(context);
    }

    /**
     * Each file becomes an image/png part. The map key embeds the file name because Retrofit
     * writes the key inside name="...", which yields a Content-Disposition header with a filename.
     * A null File throws at getName before anything is sent.
     */
    public void regUser(HttpCallback callback, String user_name, String user_phone, String cert_number, String unique_code, int dispa_tool,
                        String token, int type, File cert_license_path, File card_front_path, File card_reverse_path) {
        Map<String, RequestBody> paramsMap = new HashMap<>();
        RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/png"), cert_license_path);
        paramsMap.put("cert_license_path\"; filename=\"" + cert_license_path.getName(), requestFile1);
        RequestBody requestFile2 = RequestBody.create(MediaType.parse("image/png"), card_front_path);
        paramsMap.put("card_front_path\"; filename=\"" + card_front_path.getName(), requestFile2);
        // Same key and body as the put two lines above, so this replaces that entry and the map
        // still holds three parts.
        paramsMap.put("cert_license_path\"; filename=\"" + cert_license_path.getName(), requestFile1);
        RequestBody requestFile3 = RequestBody.create(MediaType.parse("image/png"), card_reverse_path);
        paramsMap.put("card_reverse_path\"; filename=\"" + card_reverse_path.getName(), requestFile3);
        // The text fields travel as separate @Part values beside the three file parts, and the
        // reply is parsed into RegUserEnity.
        execute(super.getService().regUser(user_name, user_phone, cert_number, unique_code, dispa_tool, token, type, paramsMap), callback,
                IHttpInterface.Http_regUser, RegUserEnity.class);
    }

    public void login(HttpCallback callback, String user_phone, String sms_code) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_phone", user_phone);
        map.put("sms_code", sms_code);
        // type is always 1 for logins made through this method.
        map.put("type", 1);
        execute(super.getService().login(map), callback, IHttpInterface.Http_login, LoginEnity.class);
    }

    public void sendScode(HttpCallback callback, String phone, int sms_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("sms_type", sms_type);
        execute(super.getService().sendScode(map), callback, IHttpInterface.Http_sendScode, SMSEnity.class);
    }


    /**
     * Here and in the methods below, the caller's map is forwarded unchanged; which keys each
     * endpoint expects is not checked in this class.
     */
    public void searchOrderTListAS(HttpCallback callback, HashMap<String, Object> map) {
        execute(super.getService().searchOrderTListAS(map), callback, IHttpInterface.Http_searchOrderTListAS, MyTaskEnity.class);
    }

    public void searchPendOrderAF(HttpCallback callback, HashMap<String, Object> map) {
        execute(super.getService().searchPendOrderAF(map), callback, IHttpInterface.Http_searchPendOrderAF, MailOrderEnity.class);
    }

    public void searchPendOrderDeatilAS(HttpCallback callback, HashMap<String, Object> map) {
        execute(super.getService().searchPendOrderDeatilAS(map), callback, IHttpInterface.Http_searchPendOrderDeatilAS, MailOrderDetails.class);
    }

    /**
     * Action endpoints like this one parse into BaseBean rather than an endpoint-specific entity.
     */
    public void orderTaking(HttpCallback callback, HashMap<String, Object> map) {
        execute(super.getService().orderTaking(map), callback, IHttpInterface.Http_orderTaking, BaseBean.class);
    }

    public void takePart(HttpCallback callback, HashMap<String, Object> map) {
        execute(super.getService().takePart(map), callback, IHttpInterface.Http_takePart, BaseBean.class);
    }

    public void backfillBillNo(HttpCallback callback, HashMap<String, Object> map) {
        execute(super.getService().backfillBillNo(map), callback, IHttpInterface.Http_backfillBillNo, BaseBean.class);
    }

    public void optCmpl(HttpCallback callback, HashMap<String, Object> map) {
        execute(super.getService().optCmpl(map), callback, IHttpInterface.Http_optCmpl, BaseBean.class);
    }

    public void delOrder(HttpCallback callback, HashMap<String, Object> map) {
        execute(super.getService().delOrder(map), callback, IHttpInterface.Http_delOrder, BaseBean.class);
    }

    public void searchOneOrderAS(HttpCallback callback, HashMap<String, Object> map) {
        execute(super.getService().searchOneOrderAS(map), callback, IHttpInterface.Http_searchOneOrderAS, MyOrderDetails.class);
    }

    public void searchDeliveryUser(HttpCallback callback, HashMap<String, Object> map) {
        // Parsed into RegUserEnity, the same class the registration reply uses.
        execute(super.getService().searchDeliveryUser(map), callback, IHttpInterface.Http_searchDeliveryUser, RegUserEnity.class);
    }

    public void searchUserWalletSum(HttpCallback callback, HashMap<String, Object> map) {
        // The wallet sum parses into BaseBean, while the wallet list below uses WithdarwEnity.
        execute(super.getService().searchUserWalletSum(map), callback, IHttpInterface.Http_searchUserWalletSum, BaseBean.class);
    }

    public void searchUserWallet(HttpCallback callback, HashMap<String, Object> map) {
        execute(super.getService().searchUserWallet(map), callback, IHttpInterface.Http_searchUserWallet, WithdarwEnity.class);
    }

    public void cashWallet(HttpCallback callback, HashMap<String, Object> map) {
        execute(super.getService().cashWallet(map), callback, IHttpInterface.Http_cashWallet, BaseBean.class);
    }

    public void searchUserCashHistory(HttpCallback callback, HashMap<String, Object> map) {
        execute(super.getService().searchUserCashHistory(map), callback, IHttpInterface.Http_searchUserCashHistory, BalanceDetail.class);
    }

    /**
     * Targets an /ApiService path rather than /Delivery, but goes through the same service, so it
     * shares the same base URL.
     */
    public void getCourierDetails(HttpCallback callback, String courierNumber, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("courierNumber", courierNumber);
        map.put("type", type);
        execute(super.getService().getCourierDetails(map), callback, IHttpInterface.HTTP_COURIER_DETAILS, CourierDetailsBean.class);
    }

    public void getCourierShipperCode(HttpCallback callback, String courierNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("courierNumber", courierNumber);
        execute(super.getService().getCourierShipperCode(map), callback, IHttpInterface.HTTP_Courier_Shipper_Code, CourierShipperCodeBean.class);
    }

    /**
     * Sends a single image part named photo_image beside the two text parts; a null file throws at
     * getName before the call is built.
     */
    public void updateDeliveryUser(HttpCallback callback, String union_code, String user_phone, File file) {
        Map<String, RequestBody> paramsMap = new HashMap<>();
        RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/png"), file);
        paramsMap.put("photo_image\"; filename=\"" + file.getName(), requestFile1);
        execute(super.getService().updateDeliveryUser(union_code, user_phone, paramsMap), callback, IHttpInterface.HTTP_updateDeliveryUser, BaseBean.class);
    }

    public void logout(HttpCallback callback, HashMap<String, Object> map) {
        execute(super.getService().logout(map), callback, IHttpInterface.HTTP_logout, BaseBean.class);
    }

    public void searchAD(HttpCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        // The map is built here with type fixed at 1, so callers pass no parameters.
        execute(super.getService().searchAD(map), callback, IHttpInterface.HTTP_searchAD, HomeListBean.class);
    }

    public void autonumber(HttpCallback callback, HashMap<String, Object> map) {
        // These last two call the /expressage endpoints with the caller's map and parse into
        // WuLiuNameEnity and WuliuLine respectively.
        execute(super.getService().autonumber(map), callback, IHttpInterface.Http_autonumber, WuLiuNameEnity.class);
    }

    public void query(HttpCallback callback, HashMap<String, Object> map) {
        execute(super.getService().query(map), callback, IHttpInterface.Http_query, WuliuLine.class);
    }
}
