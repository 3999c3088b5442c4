package com.talratra.guang.adsource.mediatomsource

val ClassReference<*>.qualifiedOrSimpleName: String?
    get() = qualifiedName
