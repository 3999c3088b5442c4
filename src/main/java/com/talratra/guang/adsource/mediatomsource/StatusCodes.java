/*
 * Holds shared defaults: a generic error code and a default type value.
 */
package com.talratra.guang.adsource.mediatomsource;

/**
 * 一些默认值
 */
public class StatusCodes {

    /**
     * 默认的通用错误码
     */
    public static final int DEFAULT_ERROR_CODE = -999;

    public static final int DEFAULT_TYPE = 1;
}
