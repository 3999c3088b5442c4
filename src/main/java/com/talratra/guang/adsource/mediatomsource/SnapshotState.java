/*
 * Two volatile fields, each visible across threads on its own.
 */
package com.talratra.guang.adsource.mediatomsource;

public class SnapshotState {

    public volatile float progress;
    public volatile long timestamp;

}
