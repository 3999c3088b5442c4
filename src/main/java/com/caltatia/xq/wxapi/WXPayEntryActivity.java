/*
 * Gives the pay entry class name the same shared entry activity, with nothing added.
 */
package com.caltatia.xq.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
