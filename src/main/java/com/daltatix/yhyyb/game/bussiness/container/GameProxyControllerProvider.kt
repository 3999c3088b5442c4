package com.daltatix.yhyyb.game.bussiness.container

object GameProxyControllerProvider : () -> GameProxyController {
    override fun invoke(): GameProxyController {
        return GameProxyController()
    }
}
