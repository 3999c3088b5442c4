/*
 * Passed as the tips action after an ad reward; invoking it does nothing.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

object OnGetRewardFromAdAction : () -> Unit {
    override fun invoke() {
    }
}
