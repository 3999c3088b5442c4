package com.talratra.guang.adsource.mediatomsource

/** 子任务对父任务的句柄: 子任务取消时告知父任务, 父任务取消时回调子任务. */
interface ChildCancelHandle {
    /** 子任务因 [cause] 取消; 返回父任务是否处理了它. */
    fun childCancelled(cause: Throwable): Boolean

    /** 父任务开始取消. */
    fun onCancellation(cause: Throwable?)
}
