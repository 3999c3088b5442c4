package com.talratra.guang.adsource.mediatomsource;

/**
 * EventBus 事件：首页切换 Tab 时发出，短视频页收到后停止播放
 */
public class MessageEvent {
}
