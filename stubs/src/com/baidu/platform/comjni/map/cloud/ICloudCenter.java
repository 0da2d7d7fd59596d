package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

/**
 * Stand-in for the Baidu cloud search SDK's ICloudCenter, which class a implements: sets the
 * listener and sends a cloud search (a), a detail search (b) or a reverse geocoding (c) for the
 * given request URL; false means nothing was sent.
 */
public interface ICloudCenter {

    void a(CloudListener listener);

    boolean a(String params);

    boolean b(String params);

    boolean c(String params);
}
