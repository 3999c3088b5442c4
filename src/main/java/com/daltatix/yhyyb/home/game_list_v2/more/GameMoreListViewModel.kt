package com.daltatix.yhyyb.home.game_list_v2.more

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.daltatix.yhyyb.bean.GameV2CategoryBean
import com.daltatix.yhyyb.bean.GameV2CenterBean
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.GameListHeader
import com.talratra.guang.adsource.mediatomsource.GameListItem
import com.talratra.guang.adsource.mediatomsource.GameListProduct
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.StringHelper
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 首页游戏列表第二版筛选查看更多页面的ViewModel
 */
class GameMoreListViewModel : ViewModel() {
    companion object {
        fun getInstance(owner: ViewModelStoreOwner): GameMoreListViewModel {
            return ViewModelProvider(owner).get(GameMoreListViewModel::class.java)
        }
    }

    private var page: Int = 1
    private var pageMore: Int = 1
    private var requestType: Int = 1
    private val pageSize: Int = 10
    private var randomSeed: String = ""

    //游戏列表状态
    val gameListLiveData = MutableLiveData<GameListState>()

    /**
     * 请求分页列表
     * @param isRefresh true 刷新列表，false 加载更多
     */
    fun requestGameList(categoryBean: GameV2CategoryBean, isRefresh: Boolean) {
        viewModelScope.launch {
            Logger4.log(StringHelper.decode(""),
                    StringHelper.decode("") + categoryBean.name + StringHelper.decode("") + page + StringHelper.decode("") + pageSize + StringHelper.decode("") + isRefresh)
            if (isRefresh) {
                page = 1
                pageMore = 1
                randomSeed = ""
                requestType = 1
            }

            val gameV2CenterBean: GameV2CenterBean? = suspendCoroutine {
                if (requestType == 2) {
                    GameApiClient.fetchGameCenterSearch(pageMore, pageSize, randomSeed, false,
                            object : ResultCallback<GameV2CenterBean?> {
                                override fun onResult(isSuccess: Boolean, dstBean: GameV2CenterBean?, code: String?, desc: String?) {
                                    if (isSuccess.not()) {
                                        Logger4.log(StringHelper.decode(""),
                                                StringHelper.decode("") + desc + StringHelper.decode("") + categoryBean.name + StringHelper.decode("") + pageMore + StringHelper.decode("") + pageSize + StringHelper.decode("") + isRefresh)
                                        it.resume(null)
                                        return
                                    }
                                    it.resume(dstBean)
                                }
                            })
                } else {
                    GameApiClient.fetchGameCenterFilter(page, pageSize, categoryBean.type, 0,
                            object : ResultCallback<GameV2CenterBean?> {
                                override fun onResult(isSuccess: Boolean, dstBean: GameV2CenterBean?, code: String?, desc: String?) {
                                    if (isSuccess.not()) {
                                        Logger4.log(StringHelper.decode(""),
                                                StringHelper.decode("") + desc + StringHelper.decode("") + categoryBean.name + StringHelper.decode("") + page + StringHelper.decode("") + pageSize + StringHelper.decode("") + isRefresh)
                                        it.resume(null)
                                        return
                                    }
                                    it.resume(dstBean)
                                }
                            })
                }
            }
            if (gameV2CenterBean != null) {
                val pageBean: GameV2CenterBean.ProductPage = gameV2CenterBean.productPage
                val list: ArrayList<GameListItem> = arrayListOf()
                if (requestType == 2 && pageMore == 1) {
                    if (pageBean.records.isNotEmpty()) {
                        list.add(GameListHeader())
                    }
                }
                pageBean.records.forEach {
                    list.add(GameListProduct(product = it, type = requestType))
                }
                val normalFirst: Boolean
                val hasMore: Boolean
                if (requestType == 1) {
                    if (page == 1) {
                        normalFirst = true
                    } else {
                        normalFirst = false
                    }
                    if (pageBean.current < pageBean.pages) {
                        page = pageBean.current + 1
                        hasMore = true
                    } else {
                        //进入随机推荐，可以一直加载下去
                        requestType = 2
                        hasMore = true
                    }
                } else {
                    pageMore = pageBean.current + 1
                    randomSeed = gameV2CenterBean.randomSeed
                    normalFirst = false
                    hasMore = gameV2CenterBean.productPage.records.isNullOrEmpty().not() ?: false
                }
                gameListLiveData.value = GameListState(list, normalFirst, hasMore)
            } else {
                if (requestType == 2 && pageMore == 1) {
                    //第一次随机推荐就失败了，没法加载更多了
                    gameListLiveData.value = GameListState(arrayListOf(), false, false)
                }
            }
        }
    }

    data class GameListState(
            val items: List<GameListItem>,//分页的游戏列表
            val normalFirst: Boolean,//是否是第一次加载，false:不是；true:第一次加载
            val hasMore: Boolean,//是否能加载更多，false：不能再加载了；true：可以加载更多
    )
}
