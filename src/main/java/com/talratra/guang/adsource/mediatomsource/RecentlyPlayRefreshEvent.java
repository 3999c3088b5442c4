package com.talratra.guang.adsource.mediatomsource;

/**
 * EventBus 事件：最近在玩列表有变化，首页需刷新
 */
public class RecentlyPlayRefreshEvent {
}
