package com.daltatix.yhyyb.game.bussiness.container.event

import android.app.Activity
import com.talratra.guang.adsource.mediatomsource.GameEvent
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.StringHelper

class ShowInteractionAdEvent(
    private val context: Activity,
    private val position: String,
    /**
     * 执行事件时调用，完成后调用第三个参数回调
     */
    private val onExecute: (Activity, String, () -> Unit) -> Unit
) : GameEvent() {

    private var startTime = 0L

    override fun execute(onComplete: () -> Unit) {
        Logger3.log(StringHelper.fetchValue(""))
        startTime = System.currentTimeMillis()
        onExecute(context, position) {
            startTime = 0L
            onComplete.invoke()
        }
    }

    override fun isSameEvent(other: GameEvent): Boolean {
        return other is ShowInteractionAdEvent
    }

    override fun removesSameEvents(): Boolean {
        return false
    }

    override fun describe(): String {
        return StringHelper.fetchValue("")
    }

    fun isTimedOut(): Boolean {
        return startTime > 0 && kotlin.math.abs(System.currentTimeMillis() - startTime) >= 10L * 1000
    }

}
