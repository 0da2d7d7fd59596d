package com.baidu.mapapi.cloud;

/**
 * Stand-in for the Baidu cloud search SDK's CloudSearchResult: the parsed reply of a cloud search.
 */
public class CloudSearchResult extends BaseCloudResult {
}
