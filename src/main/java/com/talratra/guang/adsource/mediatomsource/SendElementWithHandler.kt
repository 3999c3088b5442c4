@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talratra.guang.adsource.mediatomsource

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.internal.callUndeliveredElement

internal class SendElementWithHandler<E>(
    pollResult: E,
    cont: CancellableContinuation<Unit>,
    @JvmField val onUndelivered: (E) -> Unit
) : SendElement<E>(pollResult, cont) {
    override fun undeliveredElement() {
        onUndelivered.callUndeliveredElement(pollResult, cont.context)
    }
    override fun tryResumeSend(): Boolean =
        super.tryResumeSend()
}
