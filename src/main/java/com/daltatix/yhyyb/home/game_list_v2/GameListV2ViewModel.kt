package com.daltatix.yhyyb.home.game_list_v2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.bean.GameV2CenterBean
import com.daltatix.yhyyb.bean.GameV2RecentPlayBean
import com.daltatix.yhyyb.bean.GameV2SearchInfoBean
import com.daltatix.yhyyb.home.game_list_v2.more.GameMoreOutsideJumpViewModel
import com.talratra.guang.adsource.mediatomsource.FooterItem
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.GameLaunchBean
import com.talratra.guang.adsource.mediatomsource.GameListItem
import com.talratra.guang.adsource.mediatomsource.GameListV2Types
import com.talratra.guang.adsource.mediatomsource.GameRecommendBean
import com.talratra.guang.adsource.mediatomsource.MoreRecommendItem
import com.talratra.guang.adsource.mediatomsource.RecentlyPlayItem
import com.talratra.guang.adsource.mediatomsource.ResultCallback
import com.talratra.guang.adsource.mediatomsource.StyleListItem
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 首页游戏列表第二版的ViewModel
 */
class GameListV2ViewModel : ViewModel() {

    companion object {
        /** 最近玩过。data：GameV2RecentPlayBean */
        const val PATH_RECENT_PLAY = "api/game/recent"
        /** 删除一条最近玩过。参数 prdId；data：Boolean */
        const val PATH_RECENT_PLAY_DELETE = "api/game/recent-delete"
        /** 游戏详情。参数 prdId；data：GameV2Bean */
        const val PATH_GAME_DETAIL = "api/game/detail"
        /** 新版本。data：GameRecommendBean（updateType 0 为无更新） */
        const val PATH_VERSION_UPGRADE = "api/app/upgrade"

        private const val PAGE_SIZE = 10
        /** 第一段里样式 1 行的游戏数，其余进“更多推荐”网格 */
        private const val STYLE_1_SIZE = 4
    }

    /**
     * 好货（外跳游戏）详情：gameBean 为游戏详情，isGo 为从“去玩”按钮请求（详情弹窗打开后直接开始下载）
     */
    data class GameDetailResult(val gameBean: GameV2Bean, val isGo: Boolean)

    /**
     * 一段列表数据：isFirstSegment 为刷新后的第一段（替换整个列表），否则追加；
     * currentSegment/totalSegment 为当前页/总页数，isAllLoaded 为已无下一段
     */
    data class GameListSegment(
        val gameList: List<GameListItem>,
        val isFirstSegment: Boolean,
        val currentSegment: Int,
        val totalSegment: Int,
        val isAllLoaded: Boolean
    )

    val gameListSegmentLiveData = MutableLiveData<GameListSegment>()
    val refreshRecentPlayLiveData = MutableLiveData<GameListItem>()
    val refreshGoodGameQuickBuckAreaRewardLiveData = MutableLiveData<GameListItem>()
    val goodGameQuickBuckDetailLiveData = MutableLiveData<Result<GameDetailResult>>()
    val getTurntablePickChangeResultLiveData = MutableLiveData<Boolean>()
    val versionUpgradeLiveData = MutableLiveData<GameRecommendBean?>()
    val updateRemainSkipAdMillisLiveData = MutableLiveData<Long>()
    val gameSearchInfoLiveData = MutableLiveData<GameV2SearchInfoBean>()

    /** 下一段要加载的页码，0 为还没加载第一段 */
    var nextGameListSegment = 0
        private set

    private var loading = false

    /** 首次进入：先查新版本（结果给 versionUpgradeLiveData，页面据此弹更新或刷新列表） */
    fun gameListInitial(context: Context) {
        viewModelScope.launch {
            versionUpgradeLiveData.value = suspendCoroutine<GameRecommendBean?> {
                GameApiClient.fetchHomeData(PATH_VERSION_UPGRADE, JSONObject(), GameRecommendBean::class.java, VersionUpgradeCallback(it))
            }
        }
    }

    /** 从第一段重新加载 */
    fun refreshGameList() {
        nextGameListSegment = 1
        loading = false
        loadGameList()
    }

    /** 加载下一段 */
    fun loadGameList() {
        if (loading || nextGameListSegment < 1) return
        loading = true
        val page = nextGameListSegment
        viewModelScope.launch {
            val recent = if (page == 1) refreshRecentPlay() else null
            val bean = suspendCoroutine<GameV2CenterBean?> {
                GameApiClient.fetchGameCenterList(page, PAGE_SIZE, "", GameCenterCallback(it))
            }
            loading = false
            if (page != nextGameListSegment) return@launch // 期间已刷新
            val productPage = bean?.productPage
            val records = productPage?.records.orEmpty()
            val items = ArrayList<GameListItem>()
            if (page == 1) {
                if (recent != null && recent.games.isNotEmpty()) items.add(recent)
                if (records.isNotEmpty()) {
                    items.add(StyleListItem(GameListV2Types.STYLE_1, "", records.take(STYLE_1_SIZE)))
                }
                records.drop(STYLE_1_SIZE).mapTo(items) { MoreRecommendItem(it) }
            } else {
                records.mapTo(items) { MoreRecommendItem(it) }
            }
            val pages = productPage?.pages ?: 0
            val allLoaded = bean != null && page >= pages
            if (allLoaded && items.isNotEmpty()) items.add(FooterItem())
            if (bean != null && !allLoaded) nextGameListSegment = page + 1
            gameListSegmentLiveData.value = GameListSegment(items, page == 1, page, pages, allLoaded)
        }
    }

    /** 237 样式的首页没有单独的页面：同样从第一段刷新 */
    fun refreshGameList237() = refreshGameList()

    /** 好游快赚专区（好货第一页）带回的可提现金额；失败时为 null */
    suspend fun refreshGoodGameQuickBuckArea(): Float? = suspendCoroutine<GameV2CenterBean?> {
        GameApiClient.fetchGameCenterList(1, PAGE_SIZE, GameMoreOutsideJumpViewModel.GOOD_GAME_TYPE, "", GameCenterCallback(it))
    }?.withdrawCardAmount

    /** 跳过广告剩余时长，给首页的免广告倒计时 */
    suspend fun getRemainSkipAdMillis() {
        updateRemainSkipAdMillisLiveData.value = suspendCoroutine<Long> {
            GameApiClient.fetchRemainSkipAdMillis(RemainSkipAdCallback(it))
        }
    }

    /** 最近玩过的游戏；请求失败时为空行 */
    suspend fun refreshRecentPlay(): RecentlyPlayItem {
        val bean = suspendCoroutine<GameV2RecentPlayBean?> { cont ->
            GameApiClient.fetchHomeData(PATH_RECENT_PLAY, JSONObject(), GameV2RecentPlayBean::class.java,
                ResultCallback { success, data, _, _ -> cont.resume(if (success) data else null) })
        }
        return RecentlyPlayItem(bean?.records.orEmpty())
    }

    /** 按段类型取一段游戏中心数据（type 为分类，size 为条数）；失败时为空数据 */
    suspend fun refreshCenter(type: Int, size: Int): GameV2CenterBean = suspendCoroutine<GameV2CenterBean?> {
        GameApiClient.fetchGameCenterList(1, size, type, "", GameCenterCallback(it))
    } ?: GameV2CenterBean()

    /** 趣玩专区（外跳游戏，专题分类 0 的第一页）；失败时为空数据 */
    suspend fun refreshOutsideJumpFunPlayArea(): GameLaunchBean = suspendCoroutine { cont ->
        GameApiClient.fetchGameLaunch(0, 1, PAGE_SIZE, "",
            ResultCallback { success, data, _, _ -> cont.resume(if (success && data != null) data else GameLaunchBean()) })
    }

    /** 删除一条最近玩过，成功后刷新“最近玩过”这一行 */
    fun deleteRecentlyPlay(prdId: String) {
        viewModelScope.launch {
            val deleted = suspendCoroutine<Boolean> {
                GameApiClient.fetchHomeFlag(PATH_RECENT_PLAY_DELETE, JSONObject().put("prdId", prdId), DeleteRecentlyPlayCallback(it))
            }
            if (deleted) {
                refreshRecentPlayLiveData.value = refreshRecentPlay()
            }
        }
    }

    /** 搜索热词 */
    fun requestSearchInfo() {
        GameApiClient.fetchSearchInfo(ResultCallback { success, data, _, _ ->
            if (success && data != null) gameSearchInfoLiveData.value = data
        })
    }

    /**
     * 请求游戏详情（结果给详情弹窗）
     * @param isGo 从“去玩”按钮请求
     */
    fun requestGameDetail(prdId: String, isGo: Boolean) {
        viewModelScope.launch {
            goodGameQuickBuckDetailLiveData.value = suspendCoroutine<Result<GameDetailResult>> {
                GameApiClient.fetchHomeData(PATH_GAME_DETAIL, JSONObject().put("prdId", prdId), GameV2Bean::class.java,
                    GameDetailCallback(isGo, it))
            }
        }
    }
}
