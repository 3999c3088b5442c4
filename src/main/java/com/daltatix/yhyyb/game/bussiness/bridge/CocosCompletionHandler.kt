/*
 * Callback for replying to the caller later, with or without a String value.
 */
package com.daltatix.yhyyb.game.bussiness.bridge

interface CocosCompletionHandler {
    fun complete()
    fun complete(retValue: String?)
    fun setProgressData(value: String?)
}
