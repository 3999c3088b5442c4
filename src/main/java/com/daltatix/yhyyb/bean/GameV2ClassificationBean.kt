/*
 * Pairs an integer id with a name; the id defaults to -1 when it is not supplied.
 */
package com.daltatix.yhyyb.bean

import androidx.annotation.Keep

@Keep
data class GameV2ClassificationBean(
    val id : Int = -1,
    val name : String =""
)
