/*
 * Holds the server base addresses and the path prefixes that other code joins with file names or
 * endpoint paths to build image, HTML and request URLs.
 */
package com.example.ydlm.ydbirdy.model;

public class Api {
    public static final String URL_BASE = "https://java.delivery.example";
    public static final String imgURL_BASE = "http://203.0.113.10:8080/Mall_Image/image/";
    public static final String URL_BASE_IMG = "https://java.delivery.example/logistics_image/goods_detail/";
    public static final String URL_BASE_APP = "https://java.delivery.example";

    public static final String URL_I_WANT_DO_AGENCY = "https://java.delivery.example/Mall/app_html/index.html";

    //  用于商品的HTML
    public static final String GoodsHtml = "http://java.delivery.example/Mall_Html/";

    public static final String HeadImg = "https://java.delivery.example/Mall_File/";


    public static String OldBaseUrl = "https://api.delivery.example/";

    /**
     * Built from URL_BASE, which has no trailing slash, so the appended path starts with one;
     * imgURL below produces the same text but is not final and can be reassigned.
     */
    public static final String URL_LOGISTICS_IMG = URL_BASE + "/enterprise_image/authen/";

    public static String imgURL = Api.URL_BASE + "/enterprise_image/authen/";

    /**
     * Also derived from URL_BASE, so changing URL_BASE changes this prefix and URL_HEAD as well.
     */
    public static final String URL_LOGISTICS_USER_IMG = URL_BASE + "/logistics_image/goods_detail/";

    //    头像
    public static final String URL_HEAD = URL_BASE + "/Delivery_File/";

}
