/*
 * One recommended task in the welfare center notification; every field has a default, and
 * taskStatus and type both default to 1.
 */
package com.daltatix.yhyyb.bean

import androidx.annotation.Keep

@Keep
data class WelfareCenterNotificationTaskBean(
    val bottomTips: String = "",
    val rewardQuota: Int = 0,
    val taskName: String = "",
    val subtitle: String = "",
    val taskStatus: Int = 1,
    val type: Int = 1,
) {
    // type 字段的取值
    object TaskType {
        /**
         * Equals the default of type, so a task built without a type counts as this kind.
         */
        const val TYPE_ONE = 1

        const val TYPE_TWO = 2

        const val TYPE_THREE = 3

        const val TYPE_FOUR = 4

        const val TYPE_FIVE = 5
    }

}
