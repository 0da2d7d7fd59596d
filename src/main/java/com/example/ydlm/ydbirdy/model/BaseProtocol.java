/*
 * Runs Retrofit calls asynchronously and turns each JSON reply into either a parsed entity,
 * delivered in an android Message, or an error string, both through HttpCallback. The service
 * comes from RetrofitClient at construction, and subclasses reach it through getService to build
 * calls that they pass to execute. Two reply formats are handled: one with lowercase code and msg
 * fields, where 2000 means success, and one with uppercase STATUS, MESSAGE and CODE fields. In the
 * uppercase format, CODE 408 or 409 resets the stored phone, closes all activities and opens the
 * login screen.
 */
package com.example.ydlm.ydbirdy.model;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.example.ydlm.ydbirdy.activity.ActivityManager;
import com.example.ydlm.ydbirdy.activity.LoginActivity;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BaseProtocol {

    private static final String TAG = "BaseProtocol";

    /**
     * Http请求回调
     */
    public interface HttpCallback {
        /**
         * requestType echoes the reqType given to execute; msg.obj holds the parsed entity, or the
         * raw Response for downloads, and msg.what holds the caller's what value.
         */
        void onHttpSuccess(int requestType, Message msg);

        void onHttpError(int requestType, String result);
    }

    private IHttpInterface httpService;
    /**
     * Used only to start the login screen when the server answers with CODE 408 or 409.
     */
    private Context context;


    public IHttpInterface getService() {
        return httpService;
    }


    public BaseProtocol(Context context) {
        this.context = context;
        this.httpService = RetrofitClient.getRetrofit();
    }

    /**
     * http请求执行方法，执行之后会回调到HttpCallback
     *
     * @param callback
     */
    public <T> void execute(Call<JsonObject> call, final HttpCallback callback, final int reqType, final Class<T> t, final int what) {

        call.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit leaves the body null for non-2xx statuses, so those are reported with
                // the same text as a transport failure.
                if (response.body() == null) {
                    callback.onHttpError(reqType, "网络异常");
                } else {
                    String json = response.body().toString();
                    Log.i(TAG, "json: " + json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The format is picked by a substring test on the whole reply text, so a
                        // reply that contains STATUS anywhere, even inside a value, takes the
                        // uppercase branch.
                        if (!json.contains("STATUS")) {
                            // getInt throws if code is absent or not numeric, and the catch below
                            // then reports the exception message as the error.
                            int code = jsonObject.getInt("code");
                            if (code == 2000) {
                                Gson gson = new Gson();
                                // The whole reply, not only a data field, is mapped onto class t,
                                // so the entity classes must mirror the top-level JSON.
                                T baseEnt = gson.fromJson(json, t);
                                if (callback != null) {
                                    Message msg = new Message();
                                    msg.obj = baseEnt;
                                    msg.what = what;
                                    callback.onHttpSuccess(reqType, msg);
                                }
                            } else {
                                String MESSAGE = jsonObject.getString("msg");
                                if (callback != null) {
                                    Log.e("捕获", "4008");
                                    callback.onHttpError(reqType, MESSAGE);
                                }
                            }
                        } else {
                            // Only the text "true" counts as success; getString also renders a
                            // JSON boolean true as "true".
                            if (jsonObject.getString("STATUS").equals("true")) {
                                Gson gson = new Gson();
                                T baseEnt = gson.fromJson(json, t);
                                if (callback != null) {
                                    Message msg = new Message();
                                    msg.obj = baseEnt;
                                    msg.what = what;
                                    callback.onHttpSuccess(reqType, msg);
                                }
                            } else {
                                String MESSAGE = jsonObject.getString("MESSAGE");
                                // The session is treated as lost: phone is stored as "0", the
                                // activity stack is cleared and login is started, and the error is
                                // still delivered to the caller.
                                if (jsonObject.getInt("CODE") == 408 || jsonObject.getInt("CODE") == 409) {
                                    Log.e("异常", "408");
                                    PreferenceUtils.commit("phone", "0");
                                    ActivityManager.getAppManager().finishAllActivity();
                                    LoginActivity.startAction(context);
                                    callback.onHttpError(reqType, MESSAGE);
                                } else {
                                    if (callback != null) {
                                        Log.e("捕获", "40082");
                                        callback.onHttpError(reqType, MESSAGE);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            Log.e("捕获", String.valueOf(e.getMessage()));
                            callback.onHttpError(reqType, e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable e) {
                // Called for transport problems such as no connection or a timeout, and for
                // cancelled calls.
                if (callback != null) {
                    callback.onHttpError(reqType, "网络异常");
                }
            }
        });
    }

    /**
     * Same as the five-argument form with msg.what set to 0.
     */
    public <T> void execute(Call<JsonObject> call, final HttpCallback callback, final int reqType, final Class<T> t) {

        execute(call, callback, reqType, t, 0);
    }

    /**
     * No status or body check is made: the raw Response goes in msg.obj even for error statuses,
     * and msg.what stays 0.
     */
    public <T> void downloadFile(Call<ResponseBody> call, final HttpCallback callback, final int reqType) {
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (callback != null) {
                    Message msg = new Message();
                    msg.obj = response;
                    callback.onHttpSuccess(reqType, msg);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onHttpError(reqType, "网络异常");
                }
            }
        });
    }
}
