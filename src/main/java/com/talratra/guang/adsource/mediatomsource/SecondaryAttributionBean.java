package com.talratra.guang.adsource.mediatomsource;

/**
 * 二次归因：是否回调及回调时间
 */
public class SecondaryAttributionBean {
    public boolean reCallState;
    public long reCallTime;
}
