package com.talratra.guang.adsource.mediatomsource

/**
 * 组件容器 (ComponentHolder) 中的一个成员, T 为成员的值类型.
 */
interface Member<out T>
