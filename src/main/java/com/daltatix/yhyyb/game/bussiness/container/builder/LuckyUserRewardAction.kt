/*
 * A shared empty action; invoking it does nothing at all.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

object LuckyUserRewardAction : () -> Unit {
    override fun invoke() {
    }
}
