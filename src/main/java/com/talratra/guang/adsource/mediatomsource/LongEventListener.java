package com.talratra.guang.adsource.mediatomsource;

/**
 * 接收一个 long 值的事件监听.
 */
public interface LongEventListener {

    void onEvent(long value);
}
