/*
 * Declares the Retrofit service: each method maps to a POST endpoint and sends form fields from a
 * map, multipart parts or URL query parameters. Most methods return a raw JsonObject, so
 * BaseProtocol can inspect the status fields before mapping the reply to an entity. The int
 * constants are request-type tags that are passed back through HttpCallback, so one callback can
 * tell which request replied. The methods returning JuHeID and BaiduEnity deliver typed bodies, so
 * they cannot be passed to execute, which takes a Call of JsonObject.
 */
package com.example.ydlm.ydbirdy.model;

import com.example.ydlm.ydbirdy.enity.BaiduEnity;
import com.example.ydlm.ydbirdy.enity.JuHeID;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface IHttpInterface {
    /**
     * The values must stay distinct because callbacks tell requests apart by them; they are not in
     * order, since Http_delOrder is 24 while its neighbours are 10 and 11.
     */
    int Http_regUser = 1;
    int Http_login = 2;
    int Http_sendScode = 3;
    int Http_searchOrderTListAS = 4;
    int Http_searchPendOrderAF = 5;
    int Http_searchPendOrderDeatilAS = 6;
    int Http_orderTaking = 7;
    int Http_takePart = 8;
    int Http_backfillBillNo = 9;
    int Http_optCmpl = 10;
    int Http_delOrder = 24;
    int Http_searchOneOrderAS = 11;
    int Http_searchDeliveryUser = 12;
    int Http_searchUserWalletSum = 13;
    int Http_searchUserWallet = 14;
    int Http_cashWallet = 15;
    int Http_searchUserCashHistory = 16;
    int HTTP_COURIER_DETAILS = 17;
    int HTTP_Courier_Shipper_Code = 18;
    int HTTP_updateDeliveryUser = 19;
    int HTTP_logout = 20;
    int HTTP_searchAD = 21;
    int Http_autonumber = 22;
    int Http_query = 23;

    @Multipart
    @POST("/Delivery/user/regUser.do")
    Call<JsonObject> regUser(@Part("user_name") String user_name, @Part("user_phone") String user_phone, @Part("cert_number") String cert_number,
                             @Part("unique_code") String unique_code, @Part("dispa_tool") int dispa_tool, @Part("token") String token,
                             @Part("type") int type, @PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("/Delivery/user/login.do")
    Call<JsonObject> login(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/Delivery/other/sendScode.do")
    Call<JsonObject> sendScode(@FieldMap Map<String, Object> map);

    /**
     * 查询配货订单列表
     */
    @FormUrlEncoded
    @POST("/Delivery/order/searchOrderTListAS.do")
    Call<JsonObject> searchOrderTListAS(@FieldMap Map<String, Object> map);

    /**
     * 查询订单列表
     */
    @FormUrlEncoded
    @POST("/Delivery/order/searchPendOrderAF.do")
    Call<JsonObject> searchPendOrderAF(@FieldMap Map<String, Object> map);

    /**
     * 查询待配送订单详情
     */
    @FormUrlEncoded
    @POST("/Delivery/order/searchPendOrderDeatilAS.do")
    Call<JsonObject> searchPendOrderDeatilAS(@FieldMap Map<String, Object> map);

    /**
     * 接单
     */
    @FormUrlEncoded
    @POST("/Delivery/order/orderTaking.do")
    Call<JsonObject> orderTaking(@FieldMap Map<String, Object> map);

    /**
     * 配货
     */
    @FormUrlEncoded
    @POST("/Delivery/order/takePart.do")
    Call<JsonObject> takePart(@FieldMap Map<String, Object> map);

    /**
     * 回填单号
     */
    @FormUrlEncoded
    @POST("/Delivery/order/backfillBillNo.do")
    Call<JsonObject> backfillBillNo(@FieldMap Map<String, Object> map);

    /**
     * 完成订单
     */
    @FormUrlEncoded
    @POST("/Delivery/order/optCmpl.do")
    Call<JsonObject> optCmpl(@FieldMap Map<String, Object> map);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("/Delivery/order/delOrder.do")
    Call<JsonObject> delOrder(@FieldMap Map<String, Object> map);

    /**
     * 查询单个配送单
     */
    @FormUrlEncoded
    @POST("/Delivery/order/searchOneOrderAS.do")
    Call<JsonObject> searchOneOrderAS(@FieldMap Map<String, Object> map);

    /**
     * 查询信息
     */
    @FormUrlEncoded
    @POST("/Delivery/user/searchDeliveryUser.do")
    Call<JsonObject> searchDeliveryUser(@FieldMap Map<String, Object> map);

    /**
     * 查询金额
     */
    @FormUrlEncoded
    @POST("/Delivery/wallet/searchUserWalletSum.do")
    Call<JsonObject> searchUserWalletSum(@FieldMap Map<String, Object> map);

    /**
     * 查询提现金额
     */
    @FormUrlEncoded
    @POST("/Delivery/wallet/searchUserWallet.do")
    Call<JsonObject> searchUserWallet(@FieldMap Map<String, Object> map);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("/Delivery/wallet/cashWallet.do")
    Call<JsonObject> cashWallet(@FieldMap Map<String, Object> map);

    /**
     * 历史提现明细
     */
    @FormUrlEncoded
    @POST("/Delivery/wallet/searchUserCashHistory.do")
    Call<JsonObject> searchUserCashHistory(@FieldMap Map<String, Object> map);

    /**
     * Sends its values as query parameters with no form body, and the reply is converted straight
     * to JuHeID.
     */
    @POST("/idcard/query")
    Call<JuHeID> getJuHe(@Query("key") String key, @Query("idcard") String idcard, @Query("realname") String realname);

    /**
     * 物流查询
     */
    @FormUrlEncoded
    @POST("/ApiService/api/integral/getCourierDetails")
    Call<JsonObject> getCourierDetails(@FieldMap Map<String, Object> map);

    /**
     * Sibling of getCourierDetails under the same /ApiService path, parsed by CommonProtocol into
     * CourierShipperCodeBean.
     */
    @FormUrlEncoded
    @POST("/ApiService/api/integral/getCourierShipperCode")
    Call<JsonObject> getCourierShipperCode(@FieldMap Map<String, Object> map);

    /**
     * 修改配送员信息
     *
     * @param params
     */
    @Multipart
    @POST("/Delivery/user/updateDeliveryUser.do")
    Call<JsonObject> updateDeliveryUser(@Part("union_code") String union_code, @Part("user_phone") String user_phone, @PartMap Map<String, RequestBody> params);

    /**
     * 退出登陆
     */
    @FormUrlEncoded
    @POST("/Delivery/user/logout.do")
    Call<JsonObject> logout(@FieldMap Map<String, Object> map);

    /**
     * 广告信息
     */
    @FormUrlEncoded
    @POST("/Delivery/other/searchAD.do")
    Call<JsonObject> searchAD(@FieldMap Map<String, Object> map);

    /**
     * 百度poi
     */
    @POST("/geodata/v3/poi/update")
    Call<BaiduEnity> sendBaiduPoi(@Query("geotable_id") String geotable_id, @Query("ak") String ak,
                                  @Query("latitude") double latitude, @Query("longitude") double longitude,
                                  @Query("coord_type") String coord_type, @Query("delivery_id") int delivery_id);

    /**
     * Overload of the method above with the same path, but here the fields are sent form-encoded
     * from a map rather than as query parameters.
     */
    @FormUrlEncoded
    @POST("/geodata/v3/poi/update")
    Call<BaiduEnity> sendBaiduPoi(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/expressage/base/autonumber.do")
    Call<JsonObject> autonumber(@FieldMap Map<String, Object> map);

    /**
     * This path lacks a leading slash, so Retrofit resolves it against the base URL's path; the
     * paths that start with a slash resolve from the host root.
     */
    @FormUrlEncoded
    @POST("expressage/base/query.do")
    Call<JsonObject> query(@FieldMap Map<String, Object> map);
}
