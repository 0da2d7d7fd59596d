package com.example.ydlm.ydbirdy.enity;

/**
 * Reply type of IHttpInterface.sendBaiduPoi (map point update). Nothing reads its members, so it
 * holds none; Gson skips the reply's fields.
 */
public class BaiduEnity {
}
