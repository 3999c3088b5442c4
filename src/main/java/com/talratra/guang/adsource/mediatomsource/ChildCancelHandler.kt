@file:Suppress("DEPRECATION_ERROR")

package com.talratra.guang.adsource.mediatomsource

import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.InternalCoroutinesApi

@Deprecated(level = DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
@InternalCoroutinesApi
public interface ChildCancelHandler : ChildHandle {
    @InternalCoroutinesApi
    public fun onChildCancelled(cause: Throwable): Boolean
}
