package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the common part of the Baidu cloud search SDK's results: the status and message of
 * a JSON reply.
 */
public class BaseCloudResult {

    public int status;
    public String message;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        message = json.optString("message");
    }
}
