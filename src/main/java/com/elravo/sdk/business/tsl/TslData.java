package com.elravo.sdk.business.tsl;

/**
 * 一条广告的展示时间记录，随广告数据存放，首次展示时填入。
 */
public class TslData {
    public long showTime = -1;
}
