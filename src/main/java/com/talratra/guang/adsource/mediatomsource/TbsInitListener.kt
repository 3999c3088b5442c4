package com.talratra.guang.adsource.mediatomsource

/**
 * X5内核初始化结果监听
 */
interface TbsInitListener {

    /**
     * @param mainInitState 内核初始化流程是否已走完
     * @param gameInitState 是否可使用X5内核（false 表示回退到系统WebView）
     */
    fun onInitResult(mainInitState: Boolean, gameInitState: Boolean)
}
