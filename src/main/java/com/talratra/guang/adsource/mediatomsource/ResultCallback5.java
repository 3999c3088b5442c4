/*
 * Callback receiving action data with an untyped result code.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface ResultCallback5 {
    void dispatch(ActionData shareActionData, Object shareResultCode);
}
