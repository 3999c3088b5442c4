package com.daltatix.yhyyb.bean

import androidx.annotation.Keep

/**
 * @desc: 福利中心通知
 */
@Keep
data class WelfareCenterNotificationBean(
    val recommendTaskWidgetsListVOList: List<WelfareCenterNotificationTaskBean> = emptyList()
)
