/*
 * When invoked, it claims the select through trySelect and, only if that succeeds, passes select
 * and block to job.Y0; a lost claim does nothing.
 */
package com.talratra.guang.adsource.mediatomsource

import kotlinx.coroutines.JobSupport

class SelectAwaitOnCompletion<T, R>(
    job: JobSupport,
    private val select: SelectInstance<R>,
    private val block: suspend (T) -> R
) : JobNode<JobSupport>(job) {
    override fun invoke(cause: Throwable?) {
        if (select.trySelect()) job.Y0(select, block)
    }
    override fun toString(): String = "SelectAwaitOnCompletion[$select]"
}
