package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.AsyncHttpClient;

/**
 * Stand-in for the Baidu cloud search SDK's response handler of class a: passes the body of a
 * reply to a.f on the main thread, through a's main-thread handler when it arrives elsewhere.
 */
class b implements AsyncHttpClient.Callback {

    private final a center;

    b(a center) {
        this.center = center;
    }

    @Override
    public void onSuccess(final String body) {
        if (center.a()) {
            center.f(body);
        } else {
            center.g.post(() -> center.f(body));
        }
    }
}
