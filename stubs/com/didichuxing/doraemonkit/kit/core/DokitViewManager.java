/*
 * STAND-IN: DoKit (io.github.didi.dokit, a debug tool) is not in the build. Only the listener type the app
 * implements is here.
 */
package com.didichuxing.doraemonkit.kit.core;

public class DokitViewManager {

    /** Told when a floating DoKit view is added. */
    public interface DokitViewAttachedListener {
        void onDokitViewAdd(AbsDokitView dokitView);
    }
}
