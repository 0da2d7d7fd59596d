package com.baidu.mapapi.cloud;

/**
 * Stand-in for the Baidu cloud search SDK's CloudListener: receives the result of a cloud search,
 * a detail search or a reverse geocoding, with its status (0 for success).
 */
public interface CloudListener {

    void onGetSearchResult(CloudSearchResult result, int error);

    void onGetDetailSearchResult(DetailSearchResult result, int error);

    void onGetCloudRgcResult(CloudRgcResult result, int error);
}
