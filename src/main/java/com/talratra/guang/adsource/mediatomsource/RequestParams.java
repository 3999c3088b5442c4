/*
 * Holds a request URL and its parameter map in final fields; the caller's map is stored as passed.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数
 */
public final class RequestParams {

    /**
     * 请求地址
     */
    public final String url;

    /**
     * 请求参数
     */
    public final Map params;

    public RequestParams(String url, HashMap params) {
        this.url = url;
        this.params = params;
    }
}
