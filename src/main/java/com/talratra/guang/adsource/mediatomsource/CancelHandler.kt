package com.talratra.guang.adsource.mediatomsource

/**
 * 协程取消时调用的处理器 (kotlinx.coroutines 1.6 内部 CancelHandler 的对应类): invoke(cause) 由子类实现.
 */
abstract class CancelHandler : (Throwable?) -> Unit
