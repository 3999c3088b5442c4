package com.talratra.guang.adsource.mediatomsource

import kotlin.reflect.KClass as ClassReference

val ClassReference<*>.qualifiedOrSimpleName: String?
    get() = qualifiedName
