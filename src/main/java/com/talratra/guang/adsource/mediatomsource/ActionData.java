package com.talratra.guang.adsource.mediatomsource;

/**
 * 一次分享动作的数据（ResultCallback5 回调时带回）
 */
public class ActionData {
}
