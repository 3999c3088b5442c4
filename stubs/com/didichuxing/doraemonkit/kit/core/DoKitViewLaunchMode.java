/*
 * STAND-IN: DoKit (io.github.didi.dokit, a debug tool) is not in the build. How a floating DoKit view is launched.
 */
package com.didichuxing.doraemonkit.kit.core;

public enum DoKitViewLaunchMode {
    SINGLE_INSTANCE
}
