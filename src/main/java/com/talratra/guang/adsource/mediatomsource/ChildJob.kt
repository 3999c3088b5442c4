@file:Suppress("DEPRECATION_ERROR")

package com.talratra.guang.adsource.mediatomsource

import kotlin.DeprecationLevel

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ParentJob

/**
 * A job that is notified when its parent job is cancelled.
 */
@InternalCoroutinesApi
@Deprecated(level = DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
public interface ChildJob : Job {
    /**
     * Called with the [parentJob] when the parent is cancelled.
     */
    @InternalCoroutinesApi
    public fun parentCancelled(parentJob: ParentJob)
}
