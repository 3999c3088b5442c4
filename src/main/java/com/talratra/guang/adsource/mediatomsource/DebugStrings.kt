package com.talratra.guang.adsource.mediatomsource

/** 对象标识哈希的十六进制形式, 用于 toString. */
val Any.hexAddress: String
    get() = Integer.toHexString(System.identityHashCode(this))

/** 类的简单名, 用于 toString. */
val Any.classSimpleName: String
    get() = this::class.java.simpleName
