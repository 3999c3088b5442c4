package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 奖励配置数据类
 * @param amount2 金额信息
 * @param props2 道具信息
 * @param redBag2 红包信息
 * @param redPacket2 红包信息
 * @param extra 额外奖励信息
 */
data class RewardConfig(
    val amount2: Money? = null,
    val props2: PropsInfo? = null,
    val redBag2: RedBagInfo? = null,
    val redPacket2: RedPacketInfo? = null,
    val extra: ExtraInfo? = null,
) {
    /**
     * 金额信息
     * @param amount 金额
     */
    data class Money(
        val amount: Double = 0.0,
    ) {
        companion object {
            /**
             * 从JSONObject解析Money
             */
            fun parse(json: JSONObject?): Money? {
                if (json == null) return null
                return Money(
                    amount = json.optDouble(StringDecoder.fetchValue(""), 0.0),
                )
            }
        }
    }

    /**
     * 道具信息
     * @param userPropsContent 道具内容
     * @param propsExpireTime 道具过期时间
     * @param propsName 道具名称
     * @param propsNum 道具数量
     * @param tag 道具标签
     */
    data class PropsInfo(
        val userPropsContent: String = "",
        val propsExpireTime: Long = 0,
        val propsName: String = "",
        val propsNum: Int = 0,
        val tag: String = "",
    ) {
        companion object {
            /**
             * 从JSONObject解析PropsInfo
             */
            fun parse(json: JSONObject?): PropsInfo? {
                if (json == null) return null
                return PropsInfo(
                    userPropsContent = json.optString(StringDecoder.fetchValue(""), ""),
                    propsExpireTime = json.optLong(StringDecoder.fetchValue(""), 0),
                    propsName = json.optString(StringDecoder.fetchValue(""), ""),
                    propsNum = json.optInt(StringDecoder.fetchValue(""), 0),
                    tag = json.optString(StringDecoder.fetchValue(""), ""),
                )
            }
        }
    }

    /**
     * 红包信息
     * @param amount 金额
     * @param redBagName 红包名称
     * @param tag 红包标签
     */
    data class RedBagInfo(
        val amount: Int = 0,
        val redBagName: String = "",
        val tag: String = "",
    ) {
        companion object {
            /**
             * 从JSONObject解析RedBagInfo
             */
            fun parse(json: JSONObject?): RedBagInfo? {
                if (json == null) return null
                return RedBagInfo(
                    amount = json.optInt(StringDecoder.fetchValue(""), 0),
                    redBagName = json.optString(StringDecoder.fetchValue(""), ""),
                    tag = json.optString(StringDecoder.fetchValue(""), ""),
                )
            }
        }
    }

    /**
     * 红包信息
     * @param amount 金额
     * @param redBagName 红包名称
     * @param tag 红包标签
     */
    data class RedPacketInfo(
        val amount: Int = 0,
        val redBagName: String = "",
        val tag: String = "",
    ) {
        companion object {
            /**
             * 从JSONObject解析RedPacketInfo
             */
            fun parse(json: JSONObject?): RedPacketInfo? {
                if (json == null) return null
                return RedPacketInfo(
                    amount = json.optInt(StringDecoder.fetchValue(""), 0),
                    redBagName = json.optString(StringDecoder.fetchValue(""), ""),
                    tag = json.optString(StringDecoder.fetchValue(""), ""),
                )
            }
        }
    }

    /**
     * 额外奖励信息
     * @param amount2 额外金额奖励
     * @param redPacket2 额外红包奖励
     */
    data class ExtraInfo(
        val amount2: Money? = null,
        val redPacket2: RedBagInfo? = null,
    ) {
        companion object {
            /**
             * 从JSONObject解析ExtraInfo
             */
            fun parse(json: JSONObject?): ExtraInfo? {
                if (json == null) return null
                return ExtraInfo(
                    amount2 = json.optJSONObject(StringDecoder.fetchValue(""))?.let { Money.parse(it) },
                    redPacket2 = json.optJSONObject(StringDecoder.fetchValue(""))?.let { RedBagInfo.parse(it) },
                )
            }
        }
    }

    companion object {
        /**
         * 从JSONObject解析RewardConfig
         */
        fun parse(json: JSONObject?): RewardConfig? {
            if (json == null) return null
            return RewardConfig(
                amount2 = json.optJSONObject(StringDecoder.fetchValue(""))?.let { Money.parse(it) },
                props2 = json.optJSONObject(StringDecoder.fetchValue(""))?.let { PropsInfo.parse(it) },
                redBag2 = json.optJSONObject(StringDecoder.fetchValue(""))?.let { RedBagInfo.parse(it) },
                redPacket2 = json.optJSONObject(StringDecoder.fetchValue(""))?.let { RedPacketInfo.parse(it) },
                extra = json.optJSONObject(StringDecoder.fetchValue(""))?.let { ExtraInfo.parse(it) },
            )
        }
    }
}
