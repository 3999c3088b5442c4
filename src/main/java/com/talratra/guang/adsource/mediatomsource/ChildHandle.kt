@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.talratra.guang.adsource.mediatomsource

import kotlin.jvm.JvmField
import kotlinx.coroutines.JobSupport

/**
 * The child's reference to the parent.
 */
class ChildHandle(
    parent: JobSupport,
    @JvmField val childJob: ChildJob
) : CancellingJobNode<JobSupport>(parent), ChildCancelHandle {

    override fun childCancelled(cause: Throwable): Boolean =
        job.childCancelled(cause)

    override fun onCancellation(cause: Throwable?) {
        childJob.parentCancelled(job)
    }

    override fun invoke(cause: Throwable?) = onCancellation(cause)

    override fun toString(): String = "ChildHandle[$childJob]"
}
