package com.talratra.guang.adsource.mediatomsource

/**
 * SDK 适配器基类 (AbstractSdkAdapter 继承它, 行为由子类提供).
 */
abstract class BaseAdapter
