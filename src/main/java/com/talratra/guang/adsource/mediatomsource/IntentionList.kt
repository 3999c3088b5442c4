package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 退出弹窗“你想玩什么”的选项（宿主给出的 json：{options: [{id, label, icon}]}）
 */
class IntentionList(private val options: List<IntentionOption>) {

    fun getOptions(): List<IntentionOption> = options

    /** 一个选项：[id] 提交给服务端，[label] 名称，[iconUrl] 图标 */
    class IntentionOption(val id: Int, val label: String, val iconUrl: String) {
        /** 同 [label] */
        val gameName: String
            get() = label
    }

    companion object {
        fun parse(json: JSONObject): IntentionList? {
            val array = json.optJSONArray("options") ?: return null
            val options = (0 until array.length()).mapNotNull { i ->
                array.optJSONObject(i)?.let { IntentionOption(it.optInt("id", -1), it.optString("label", ""), it.optString("icon", "")) }
            }
            return if (options.isEmpty()) null else IntentionList(options)
        }
    }
}
