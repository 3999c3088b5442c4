/*
 * A shared empty action object; invoking it does nothing.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

object TimeTickerEventAction : () -> Unit {
    override fun invoke() {
    }
}
