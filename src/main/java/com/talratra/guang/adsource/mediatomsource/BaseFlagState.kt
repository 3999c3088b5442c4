package com.talratra.guang.adsource.mediatomsource

/**
 * 带开关状态的对象的基类 (FlagHolder 继承它).
 */
abstract class BaseFlagState
