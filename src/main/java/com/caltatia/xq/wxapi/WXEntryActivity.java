/*
 * Reuses the shared entry activity unchanged under this package's wxapi path.
 */
package com.caltatia.xq.wxapi;

public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
