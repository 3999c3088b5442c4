/*
 * Callback that receives one int value and returns nothing.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface IntConsumer{
    void accept(int value);
}
