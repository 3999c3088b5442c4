package com.talratra.guang.adsource.mediatomsource;

/**
 * 接收一个 int 值的事件监听.
 */
public interface IntEventListener {

    void onEvent(int value);
}
