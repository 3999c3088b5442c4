package com.talratra.guang.adsource.mediatomsource

/**
 * 网页缓存配置：allowedNames 为允许缓存的资源扩展名，其它资源不缓存、直接走网络
 */
class WebConfig {
    var allowedNames: Set<String> = emptySet()
}
