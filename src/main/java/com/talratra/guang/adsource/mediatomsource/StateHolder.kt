package com.talratra.guang.adsource.mediatomsource

/**
 * 状态持有者，包装 Activatable 状态
 */
class StateHolder internal constructor(state: Activatable) {
    /** 获取状态 */
    @JvmField
    val state: Activatable = state
}
