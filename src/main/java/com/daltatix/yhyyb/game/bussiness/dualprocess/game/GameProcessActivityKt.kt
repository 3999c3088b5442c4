package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import com.talratra.guang.adsource.mediatomsource.GameProcessBridge
import com.talratra.guang.adsource.mediatomsource.StringHelper
import org.koin.core.qualifier.named
import org.koin.dsl.module

val gameProcessModule = module {
    scope(named(StringHelper.fetchValue(""))) {
        scoped { GameProcessBridge() }
    }
}
