package com.talratra.guang.adsource.mediatomsource

/**
 * 一次激活对应的会话 (Activatable.session).
 */
class Session
