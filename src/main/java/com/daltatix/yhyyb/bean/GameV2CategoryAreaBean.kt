/*
 * Holds one game category: id, name, games, a short description and a view-more flag.
 */
package com.daltatix.yhyyb.bean

import androidx.annotation.Keep
import com.talratra.guang.adsource.mediatomsource.StringHelper

@Keep
data class GameV2CategoryAreaBean(
    val id: Int = 0,
    val name: String = "",
    val productList: List<GameV2Bean> = emptyList(),
    val simpleDesc: String = "",
    val viewMoreGameSwitch: Boolean = false,
){
    /**
     * With an empty simpleDesc the title is just name; otherwise a separator decoded at runtime
     * joins name and simpleDesc.
     */
    fun title() = if(simpleDesc.isNotEmpty()) name + StringHelper.decode("FvWBFw==") + simpleDesc else name
}
