package com.daltatix.yhyyb.game.bussiness.container.event

import androidx.annotation.MainThread
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.talratra.guang.adsource.mediatomsource.GameEvent
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.TrackerManager
import java.util.LinkedList

/**
 * 游戏事件队列
 */
class GameEventQueue(private val gameContainerTag: String) {

    private inline fun getTracker(): TrackerManager.ContainerTracker? {
        return TrackerManager.getTracker(gameContainerTag)
    }
    private val eventQueue = LinkedList<GameEvent>()

    private val insertShowForceQueueEnabled = lazy {
        val bridge = GameBusinessSdk.currentAdBridge()
        bridge?.checkPermission(StringHelper.fetchValue(""), StringHelper.fetchValue("")) ?: false
    }

    private fun isInsertShowForceQueueB(): Boolean = insertShowForceQueueEnabled.value

    /**
     * 执行下一个事件
     */
    private fun processNextEvent() {
        val nextEvent = eventQueue.peek() ?: return
        getTracker()?.log(StringHelper.fetchValue("") + nextEvent.describe())
        nextEvent.execute {
            eventCompleted()
        }
    }

    private fun removeSameEvents(newEvent: GameEvent): Boolean {
        val iterator = eventQueue.iterator()
        var removed = false
        while (iterator.hasNext()) {
            val existingEvent = iterator.next()
            if (existingEvent.isSameEvent(newEvent)) {
                removed = true
                iterator.remove()
            }
        }
        return removed
    }

    private fun removeTimedOutShowInteractionEvents(): Int {
        var removedCount = 0
        val iterator = eventQueue.iterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (event is ShowInteractionAdEvent && event.isTimedOut()) {
                removedCount++
                iterator.remove()
            }
        }
        return removedCount
    }

    /**
     * 添加事件
     */
    @MainThread
    fun addEvent(newEvent: GameEvent) {
        val preEventQueueShortcut = eventQueue.joinToString(StringHelper.fetchValue("")) { it.describe() }
        val sameEventRemoved = if (newEvent.removesSameEvents()) {
            removeSameEvents(newEvent)
        } else {
            false
        }
        val timedOutRemoved = if (isInsertShowForceQueueB()) {
            removeTimedOutShowInteractionEvents()
        } else {
            0
        }
        eventQueue.offer(newEvent)

        val isExecuteImmediately = if (timedOutRemoved > 0) {
            false
        } else {
            eventQueue.size == 1
        }
        getTracker()?.log(StringHelper.fetchValue("") + preEventQueueShortcut + StringHelper.fetchValue("") + sameEventRemoved + StringHelper.fetchValue("")
            + timedOutRemoved + StringHelper.fetchValue("") + eventQueue.joinToString(StringHelper.fetchValue("")) { it.describe() })

        if (timedOutRemoved > 0) {
            getTracker()?.log(StringHelper.fetchValue(""))
            processNextEvent()
        } else if (isExecuteImmediately) {
            processNextEvent()
        }
    }

    @MainThread
    fun checkShowInteractionTimeout() {
        val removedCount = if (isInsertShowForceQueueB()) {
            removeTimedOutShowInteractionEvents()
        } else {
            0
        }
        if (removedCount > 0) {
            getTracker()?.log(StringHelper.fetchValue("") + removedCount + StringHelper.fetchValue("") + eventQueue.joinToString(StringHelper.fetchValue("")) { it.describe() })
            processNextEvent()
        }
    }

    /**
     * 清空队列
     */
    fun clear() {
        eventQueue.clear()
    }

    fun clearAllShowInteractionAdEventInQueue() {
        val preEventQueueShortcut = eventQueue.joinToString(StringHelper.fetchValue("")) { it.describe() }
        val iterator = eventQueue.iterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (event is ShowInteractionAdEvent && event !== eventQueue.peek()) {
                iterator.remove()
            }
        }
        getTracker()?.log(StringHelper.fetchValue("") + preEventQueueShortcut + StringHelper.fetchValue("") + eventQueue.joinToString(StringHelper.fetchValue("")) { it.describe() })
    }

    /**
     * 事件已完成
     */
    fun eventCompleted() {
        val preEventQueueShortcut = eventQueue.joinToString(StringHelper.fetchValue("")) { it.describe() }
        val completedEvent = eventQueue.poll()
        getTracker()?.log(StringHelper.fetchValue("") + preEventQueueShortcut
                + StringHelper.fetchValue("") + completedEvent + StringHelper.fetchValue("") + eventQueue.joinToString(StringHelper.fetchValue("")) { it.describe() }
        )
        if (!eventQueue.isEmpty()) {
            processNextEvent()
        }
    }

}
