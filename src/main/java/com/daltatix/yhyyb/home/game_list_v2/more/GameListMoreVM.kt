package com.daltatix.yhyyb.home.game_list_v2.more

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltatix.yhyyb.bean.GameV2CategoryBean
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * 游戏列表-更多数据
 */
class GameListMoreVM : ViewModel() {

    /**
     * 游戏类型
     */
    val categoryLiveData = MutableLiveData<List<GameV2CategoryBean>>()

    /**
     * 获取游戏类型
     */
    fun requestCategory() {
        viewModelScope.launch {
            val data = suspendCoroutine<List<GameV2CategoryBean>> { continuation ->
                GameApiClient.fetchGameCategories(CategoryRequestCallback(continuation))
            }
            val list = ArrayList(data)
            categoryLiveData.value = list
        }
    }

}
