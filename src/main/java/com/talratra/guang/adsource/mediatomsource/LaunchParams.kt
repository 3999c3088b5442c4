package com.talratra.guang.adsource.mediatomsource

/**
 * 挂件、快捷方式、通知栏点击时带给 InnerLaunchDispatchActivity 的参数
 */
data class LaunchParams(
    val mainPrdId: String = "",
    val sonPrdId: String = "",
    val gameId: String = "",
    val gameName: String = "",
    val productName: String = "",
    val sceneName: String = "",
    val channelCode: String = "",
) {
    /** 转成分发器读取的 LaunchExtra：游戏取 gameId/gameName，没有时取产品 id/名称 */
    fun toLaunchExtra(tag: String): LaunchExtra = LaunchExtra(
        action = tag,
        sourceId = sceneName.ifEmpty { channelCode },
        openSourceId = mainPrdId,
        gameAppId = gameId.ifEmpty { sonPrdId },
        gameName = gameName.ifEmpty { productName },
    )
}
