/*
 * Wraps a lambda as a CancelHandler and forwards each cancellation cause, which may be null, to
 * it.
 */
package com.talratra.guang.adsource.mediatomsource

class InvokeOnCancel(
    private val handler: (Throwable?) -> Unit
) : CancelHandler() {
    override fun invoke(cause: Throwable?) = handler.invoke(cause)
    override fun toString() = "InvokeOnCancel[" + handler.classSimpleName + '@' + hexAddress + ']'
}
