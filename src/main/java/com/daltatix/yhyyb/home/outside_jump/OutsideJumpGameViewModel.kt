package com.daltatix.yhyyb.home.outside_jump

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talratra.guang.adsource.mediatomsource.ClassifyListBean
import com.talratra.guang.adsource.mediatomsource.GameActivityBean2
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.GameSearchInfo
import com.talratra.guang.adsource.mediatomsource.GuildInfo
import com.talratra.guang.adsource.mediatomsource.GuildRecommendBean
import com.talratra.guang.adsource.mediatomsource.GuildRecommendItem
import com.talratra.guang.adsource.mediatomsource.GuildResult
import com.talratra.guang.adsource.mediatomsource.GuildsConfigBean
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.MineGuildBean
import com.talratra.guang.adsource.mediatomsource.ResultCallback

/**
 * 外跳游戏页（Activity 范围共享）：分类、搜索热词、公会状态与加入/创建公会
 */
class OutsideJumpGameViewModel : ViewModel() {
    val outsideJumpClassifyListLiveData = MutableLiveData<ClassifyListBean?>()
    val listScrollStateChangeLiveData = MutableLiveData<Int>()
    val mineGuildsInfoLiveData = MutableLiveData<GuildInfo?>()
    val gameSearchInfoLiveData = MutableLiveData<GameSearchInfo>()
    val guildsRecommendListLiveData = MutableLiveData<MutableList<GuildRecommendItem>>()
    val updateGuildsRecommendLiveData = MutableLiveData<MutableList<GuildRecommendItem>>()
    val guildsRecommendDismissLiveData = MutableLiveData<Unit>()
    val guildsGuideListLiveData = MutableLiveData<Boolean>()
    val guildsEnterResultLiveData = MutableLiveData<GuildRecommendBean>()
    val guildsEnterFailedLiveData = MutableLiveData<String>()
    val guildsApplyAuditResultLiveData = MutableLiveData<MutableList<GuildResult>>()
    val allowCreateGuildsLiveData = MutableLiveData<Unit>()
    val disAllowCreateGuildsLiveData = MutableLiveData<String>()
    val speedPassPopLiveData = MutableLiveData<GameActivityBean2>()

    var guildsConfigInfo: GuildsConfigBean? = null
        private set
    /** 已加入的公会，没有时为 null */
    var mineGuildsInfo: GuildInfo? = null
        private set
    /** 推荐公会弹层每次进入页面只弹一次 */
    private var recommendShown = false

    fun requestClassifyList() {
        GameApiClient.fetchOutsideClassify(ResultCallback { success, data, _, _ ->
            outsideJumpClassifyListLiveData.value = if (success) data else null
        })
    }

    fun requestGuildsConfig() {
        GameApiClient.fetchGuildsConfig(ResultCallback { success, data, _, _ ->
            if (success) guildsConfigInfo = data
        })
    }

    fun requestSearchInfo() {
        GameApiClient.fetchGameSetting(ResultCallback { success, data, _, _ ->
            if (success && data != null) gameSearchInfoLiveData.value = data
        })
    }

    fun onListScrollStateChange(newState: Int) {
        listScrollStateChangeLiveData.value = newState
    }

    /**
     * 首次进入：先给未读的审核结果，没有时对未入会用户弹推荐公会，再按需展示新手引导
     */
    fun requestMineGuildsOnLazyInitData(classifyId: Long?) {
        fetchMineGuild { mine ->
            when {
                mine.auditResults.isNotEmpty() -> guildsApplyAuditResultLiveData.value = mine.auditResults.toMutableList()
                mine.guild == null && mine.recommendList.isNotEmpty() && !recommendShown && !LocalCacheStore.getInstance().isDailyPopupShown() -> {
                    recommendShown = true
                    guildsRecommendListLiveData.value = mine.recommendList.toMutableList()
                }
            }
            if (mine.showGuide) guildsGuideListLiveData.value = true
        }
    }

    /** 从其他页面返回：刷新公会状态；推荐弹层还开着时刷新其列表，已入会则关掉 */
    fun requestMineGuildsOnSecondaryResume(recommendShowing: Boolean) {
        fetchMineGuild { mine ->
            if (mine.auditResults.isNotEmpty()) guildsApplyAuditResultLiveData.value = mine.auditResults.toMutableList()
            if (recommendShowing) {
                if (mine.guild != null) guildsRecommendDismissLiveData.value = Unit
                else updateGuildsRecommendLiveData.value = mine.recommendList.toMutableList()
            }
        }
    }

    fun guildsRecommendDismiss() = Unit

    fun guildsJoin(item: GuildRecommendItem, source: String) {
        GameApiClient.joinGuild(item.guildInfo.guildId, ResultCallback { success, data, _, msg ->
            if (success && data != null) {
                guildsEnterResultLiveData.value = data
                if (data.code == 0) fetchMineGuild { }
            } else {
                guildsEnterFailedLiveData.value = msg ?: ""
            }
        })
    }

    /** 创建公会：配置允许时去创建页，否则给出提示 */
    fun guildsAllowCreate() {
        val config = guildsConfigInfo
        if (config != null && config.allowCreate) {
            allowCreateGuildsLiveData.value = Unit
        } else {
            disAllowCreateGuildsLiveData.value = config?.createTips ?: ""
        }
    }

    private fun fetchMineGuild(then: (MineGuildBean) -> Unit) {
        GameApiClient.fetchMineGuild(ResultCallback { success, data, _, _ ->
            if (success && data != null) {
                mineGuildsInfo = data.guild
                mineGuildsInfoLiveData.value = data.guild
                then(data)
            }
        })
    }
}
