/*
 * An empty action object; invoking it has no effect at all.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

object ReceiveVideoAdRewardAction : () -> Unit {
    override fun invoke() {
    }
}
