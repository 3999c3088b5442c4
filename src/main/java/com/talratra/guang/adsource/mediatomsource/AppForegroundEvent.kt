package com.talratra.guang.adsource.mediatomsource

/**
 * EventBus事件：应用回到前台
 */
class AppForegroundEvent
