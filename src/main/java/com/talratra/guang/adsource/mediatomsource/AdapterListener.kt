package com.talratra.guang.adsource.mediatomsource

/**
 * SDK 适配器的回调类型 (AbstractSdkAdapter 实现它, 回调由子类提供).
 */
interface AdapterListener
