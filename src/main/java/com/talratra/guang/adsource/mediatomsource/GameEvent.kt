package com.talratra.guang.adsource.mediatomsource

/**
 * 游戏事件队列中的事件：依次执行，执行完成后调用 onComplete 让队列继续
 */
abstract class GameEvent {

    /** 执行事件，完成后必须调用 onComplete */
    abstract fun execute(onComplete: () -> Unit)

    /** 是否与另一个事件视为同一事件（默认同类型即相同） */
    open fun isSameEvent(other: GameEvent): Boolean = other.javaClass == javaClass

    /** 入队时是否移除队列中的相同事件 */
    open fun removesSameEvents(): Boolean = true

    /** 日志用的简短描述 */
    open fun describe(): String = javaClass.simpleName
}
