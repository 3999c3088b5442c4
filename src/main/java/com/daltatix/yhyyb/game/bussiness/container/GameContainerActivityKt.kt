package com.daltatix.yhyyb.game.bussiness.container

import com.daltatix.yhyyb.game.bussiness.bridge.IBridgeCallback
import com.daltatix.yhyyb.game.bussiness.container.event.GameEventQueue
import com.daltatix.yhyyb.game.bussiness.container.props.PropsSceneManager
import com.talratra.guang.adsource.mediatomsource.GameAdStrategy
import com.talratra.guang.adsource.mediatomsource.GameProgressTracker
import com.talratra.guang.adsource.mediatomsource.ModuleDefinition
import com.talratra.guang.adsource.mediatomsource.ModuleFactory
import com.talratra.guang.adsource.mediatomsource.QualifierFactory
import com.talratra.guang.adsource.mediatomsource.RedPacketSoundController
import com.talratra.guang.adsource.mediatomsource.StringDecoder

val gameContainerModule: ModuleDefinition = ModuleFactory.create { module ->
    val scopeQualifier = QualifierFactory.named(StringDecoder.fetchValue(""))
    module.scope(scopeQualifier) {
        scoped { (callback: IBridgeCallback) ->
            GameContainerBridgeInterfaceProxy(callback)
        }
        scoped { (name: String) ->
            GameEventQueue(name)
        }
        scoped { (name: String) ->
            PropsSceneManager(name)
        }
        scoped {
            GameTimeStatistician()
        }
        scoped {
            RedPacketSoundController()
        }
        scoped {
            GameAdStrategy()
        }

        scoped {
            GameProgressTracker()
        }
    }
}
