package com.talratra.guang.adsource.mediatomsource;

/**
 * 接入检查发现的一条问题：所属检查项、当前版本（版本类问题）与说明
 */
public class ErrorItem {
    public String tag;
    public int version;
    public String message;
}
