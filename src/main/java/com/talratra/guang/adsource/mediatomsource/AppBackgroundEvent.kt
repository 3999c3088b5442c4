package com.talratra.guang.adsource.mediatomsource

/**
 * EventBus事件：应用切到后台
 */
class AppBackgroundEvent
