package com.talratra.guang.adsource.mediatomsource

import kotlinx.coroutines.JobSupport

class SelectJoinOnCompletion<R>(
    job: JobSupport,
    private val select: SelectTarget<R>,
    private val block: (ResumeHandle<R>) -> Any?
) : CompletionJobNode<JobSupport>(job) {
    override fun invoke(cause: Throwable?) {
        if (select.trySelect())
            block.startCancellable(select.completion)
    }

    override fun toString() = "SelectJoinOnCompletion[$select]"
}
