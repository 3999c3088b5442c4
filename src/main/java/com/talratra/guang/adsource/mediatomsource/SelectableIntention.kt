package com.talratra.guang.adsource.mediatomsource

/**
 * 可勾选的意图选项
 */
class SelectableIntention(val option: IntentionList.IntentionOption) {
    var isSelected: Boolean = false

    /** 同 [option] */
    val gameInfo: IntentionList.IntentionOption
        get() = option
}

/** 意图列表的一项 */
typealias GameIntentionItem = SelectableIntention
