@file:OptIn(InternalCoroutinesApi::class)

package com.talratra.guang.adsource.mediatomsource

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi

/** 等待中的发送者: 带着要发的元素 [pollResult], 被接收方取走时恢复 [cont]. */
internal open class SendElement<E>(
    @JvmField val pollResult: E,
    @JvmField val cont: CancellableContinuation<Unit>
) {
    /** 元素没能送达时调用; 默认无事可做. */
    open fun undeliveredElement() {}

    /** 恢复发送者; 已取消或已恢复时返回 false. */
    open fun tryResumeSend(): Boolean {
        val token = cont.tryResume(Unit) ?: return false
        cont.completeResume(token)
        return true
    }
}
