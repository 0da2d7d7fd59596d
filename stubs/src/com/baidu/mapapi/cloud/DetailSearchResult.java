package com.baidu.mapapi.cloud;

/**
 * Stand-in for the Baidu cloud search SDK's DetailSearchResult: the parsed reply of a detail search.
 */
public class DetailSearchResult extends BaseCloudResult {
}
