package com.talratra.guang.adsource.mediatomsource

/** 任务所属的上下文：任务跑完后调用 afterTask()。 */
interface TaskContext {
    fun afterTask()
}
