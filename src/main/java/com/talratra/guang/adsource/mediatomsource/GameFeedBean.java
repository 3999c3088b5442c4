package com.talratra.guang.adsource.mediatomsource;

/**
 * 旧版首页“最近在玩”头部数据：hasRedBag 是否带红包角标
 */
public class GameFeedBean {
    public boolean hasRedBag;
}
