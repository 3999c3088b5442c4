package com.talratra.guang.adsource.mediatomsource

/**
 * 快捷挂件附加数据中可更新的键（如游戏 id 变更）
 */
data class ShortcutWidgetExtra(var key: String = "") {
    fun updateKey(newKey: String) {
        key = newKey
    }
}
