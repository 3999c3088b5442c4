/*
 * An empty action object; invoking it has no effect.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

object VideoAdRewardAction : () -> Unit {
    override fun invoke() {
    }
}
