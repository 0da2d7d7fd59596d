package com.baidu.mapapi.cloud;

/**
 * Stand-in for the Baidu cloud search SDK's CloudRgcResult: the parsed reply of a cloud reverse geocoding.
 */
public class CloudRgcResult extends BaseCloudResult {
}
