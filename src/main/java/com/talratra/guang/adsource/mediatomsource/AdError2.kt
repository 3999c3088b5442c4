package com.talratra.guang.adsource.mediatomsource

/** 广告展示失败的原因：与 [AdError] 是同一个类 */
typealias AdError2 = AdError
