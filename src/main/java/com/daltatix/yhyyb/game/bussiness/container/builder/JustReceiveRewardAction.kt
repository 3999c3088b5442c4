/*
 * An empty callback object; invoking it has no effect at all.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

object JustReceiveRewardAction : () -> Unit {
    override fun invoke() {
    }
}
