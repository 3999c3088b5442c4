package com.talratra.guang.adsource.mediatomsource

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * 创建Koin模块，声明在 block 中对传入的模块完成
 */
object ModuleFactory {

    @JvmStatic
    fun create(block: (Module) -> Unit): Module = module { block(this) }
}
