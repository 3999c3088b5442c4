package com.fl.saas.base.widget;

/**
 * 竞价胜出广告的信息：联盟 id、代码位与价格。
 */
public class WinAdInfo {
    public int advId;
    public String tagId;
    public int price;
}
