/*
 * STAND-IN: DoKit (io.github.didi.dokit, a debug tool) is not in the build. Base type of a floating DoKit view;
 * the app only names it as a type.
 */
package com.didichuxing.doraemonkit.kit.core;

public abstract class AbsDokitView {
}
