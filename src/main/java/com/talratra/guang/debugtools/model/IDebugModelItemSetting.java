package com.talratra.guang.debugtools.model;

/**
 * 调试页一项设置（由 DebugModelItemFactory 生成对应的调试项）。
 */
public interface IDebugModelItemSetting {
}
