package com.talratra.guang.adsource.mediatomsource

import org.koin.core.module.Module

/**
 * Koin模块定义
 */
typealias ModuleDefinition = Module
