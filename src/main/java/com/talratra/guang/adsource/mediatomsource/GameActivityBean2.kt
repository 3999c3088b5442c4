/*
 * Serializable game activity record whose defaults fill in any fields missing during decoding.
 */
package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.bean.GameV2Bean
import kotlinx.serialization.Serializable

@Serializable
data class GameActivityBean2(
        val activityId: Long = -1L,
        val picUrl: String = "",
        val gameList: List<GameV2Bean> = emptyList(),
        val show: Int = 0
) {
        /**
         * True only when show is exactly 1, so the default 0 reads false.
         */
        val isShown: Boolean
                get() = show == 1
}
