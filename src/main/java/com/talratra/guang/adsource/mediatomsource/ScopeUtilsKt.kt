package com.talratra.guang.adsource.mediatomsource

/** 获取任务的上下文 */
fun ScopedTask.getTaskScope(): TaskContext = scope

/** 忽略任务上下文的扩展函数 */
fun ScopedTask.ignoreTaskContext() {}

/** 任务结束时通知任务上下文 */
fun TaskContext.closeScope() = afterTask()
