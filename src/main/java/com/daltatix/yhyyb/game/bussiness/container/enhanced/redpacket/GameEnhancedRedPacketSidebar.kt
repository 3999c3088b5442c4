package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.DrawerPopupView
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.container.props.getPropsSceneManager
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessEnhancedRedpacketSiderbarBinding
import com.talratra.guang.adsource.mediatomsource.ActivityListResult
import com.talratra.guang.adsource.mediatomsource.EventItem
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.PropsItem
import com.talratra.guang.adsource.mediatomsource.PropsSection
import com.talratra.guang.adsource.mediatomsource.QuotaItem
import com.talratra.guang.adsource.mediatomsource.RecommendSection
import com.talratra.guang.adsource.mediatomsource.RedBagInfo
import com.talratra.guang.adsource.mediatomsource.RedeemPrizeInfo
import com.talratra.guang.adsource.mediatomsource.SdkPreferences
import com.talratra.guang.adsource.mediatomsource.SidebarItem
import com.talratra.guang.adsource.mediatomsource.SignInItem
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.UserProfile
import com.talratra.guang.adsource.mediatomsource.getGameTimeStatistician
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

/**
 * 红包侧边栏
 */
@SuppressLint("ViewConstructor")
class GameEnhancedRedPacketSidebar(context: Context, internal val callback: Listener) : DrawerPopupView(context) {

    interface Listener {
        fun onTaskClick()

        fun onRuleClick()

        fun onRecordClick()

        fun onHelpClick()

        fun onPropsUsed(coins: Long)

        fun onRedeemPrize(prize: RedeemPrizeInfo)

        fun onConvertCash()

        fun onRedeemCodeClick()
    }

    private var binding: WanGameBusinessEnhancedRedpacketSiderbarBinding? = null
    internal val adapter by lazy {
        GameEnhancedRedPacketSidebarAdapter(AdapterActionListener(context, this))
    }

    var gameAppId: String = ""
    var gameAppName: String = ""
    var redeemQqDeeplink: String = ""

    fun dispose() {
        mainScope.cancel()
    }

    private val mainScope = MainScope()

    internal fun refreshOnRedeemSuccess() {
        mainScope.launch {
            val oldData = adapter.data
            val newQuota = refreshQuota()
            val quotaIdx = oldData.indexOfFirst { it is QuotaItem }
            if (quotaIdx >= 0) {
                oldData[quotaIdx] = newQuota
                adapter.notifyItemChanged(quotaIdx)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.wan_game_business_enhanced_redpacket_siderbar
    }

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessEnhancedRedpacketSiderbarBinding.bind(popupImplView)
        binding.rvSideBar.layoutManager = LinearLayoutManager(context)
        binding.rvSideBar.adapter = adapter
        binding.tvExitGame.setOnClickListener {
            callback.onConvertCash()
            dismiss()
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        secondRefresh()
    }

    override fun doAfterShow() {
        super.doAfterShow()
        val obj = JSONObject()
        obj.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
        obj.put(StringHelper.fetchValue(""), gameAppId)
        obj.put(StringHelper.fetchValue(""), gameAppName)
        EventReporter.send(StringHelper.fetchValue(""), obj)
    }

    override fun onShow() {
        super.onShow()
        getGameTimeStatistician(context.toString())?.onSceneEntered(StringHelper.fetchValue(""))
    }

    override fun onDismiss() {
        super.onDismiss()
        getGameTimeStatistician(context.toString())?.onSceneExited(StringHelper.fetchValue(""))
    }

    private fun secondRefresh() {
        mainScope.launch {
            // 获取信息
            val oldData = ArrayList<SidebarItem>()
            val oldProductItem = adapter.data
            val quotaInfo = refreshQuota()
            val propsSectionInfo = refreshProps()
            val activityItems = refreshHotActivityList()
            // find recommend
            val recommendItem = oldProductItem.find { it is RecommendSection }

            // 重组数据
            oldData.add(quotaInfo)
            if (propsSectionInfo.items.isNotEmpty()) {
                oldData.add(propsSectionInfo)
            }
            oldData.addAll(activityItems)
            if (recommendItem != null) {
                oldData.add(recommendItem)
            }
            adapter.setNewInstance(oldData)
        }
    }

    fun initialRefresh() {
        mainScope.launch {
            // 获取信息
            val quotaInfo = refreshQuota()
            val propsSectionInfo = refreshProps()
            val activityItems = refreshHotActivityList()
            // recommend第一次加载
            val recommendItem = refreshRecommendProduct()

            // 重组数据
            val oldData = ArrayList<SidebarItem>()
            oldData.add(quotaInfo)
            if (propsSectionInfo.items.isNotEmpty()) {
                oldData.add(propsSectionInfo)
            }
            oldData.addAll(activityItems)
            oldData.add(recommendItem)

            adapter.setNewInstance(oldData)

            for (item in activityItems) {
                when (item) {
                    is RedBagInfo -> {
                        if (item.statusValue == 1) {
                            if (SdkPreferences.isDefaultFlagC() && SdkPreferences.isDateStaleA()) {
                                SdkPreferences.storeDefaultDate()
                                callback.onRedeemCodeClick()
                            }
                        }
                    }

                    is SignInItem -> {
                        if (item.statusValue == 1) {
                            if (SdkPreferences.isDefaultFlagF() && SdkPreferences.isDateStaleC()) {
                                SdkPreferences.storeDateC()
                                callback.onRedeemCodeClick()
                            }
                        }
                    }

                    is EventItem -> {
                        if (item.statusValue == 1) {
                            if (SdkPreferences.isDefaultFlagD() && SdkPreferences.isDateStaleB()) {
                                SdkPreferences.storeDateB()
                                callback.onRedeemCodeClick()
                            }
                        }
                    }
                }
            }
        }
    }

    fun updateUserInfo(userInfo: UserProfile) {
        mainScope.launch {
            val adapterData = adapter.data
            val quotaIdx = adapterData.indexOfFirst { it is QuotaItem }
            if (quotaIdx >= 0) {
                (adapterData[quotaIdx] as? QuotaItem)?.let { quotaItem ->
                    quotaItem.nickname = userInfo.nickname
                    quotaItem.headPortrait = userInfo.headPortrait
                    adapterData[quotaIdx] = quotaItem
                    adapter.notifyItemChanged(quotaIdx)
                }
            }
        }
    }

    private suspend fun refreshQuota(): QuotaItem {
        return suspendCoroutine { continuation ->
            MediaSourceApi.fetchQuota(QuotaCallback(continuation))
        }
    }

    private suspend fun refreshHotActivityList(): List<SidebarItem> {
        return suspendCoroutine { continuation ->
            MediaSourceApi.fetchHotActivityList(ActivityListCallback(continuation))
        }
    }

    private suspend fun refreshProps(): PropsSection {
        return suspendCoroutine { continuation ->
            MediaSourceApi.fetchProps(object : MediaSourceApi.ResultCallback<ActivityListResult?> {
                override fun onResult(success: Boolean, result: ActivityListResult?, msg: String?, uid: String?) {
                    val list = result?.items ?: emptyList()
                    val activityList = list.map { transform ->
                        PropsItem.create(transform)
                    }
                    val localList = getPropsSceneManager(context.toString())?.loadProps() ?: emptyList()
                    val resultList = ArrayList<PropsItem>()
                    resultList.addAll(activityList)
                    resultList.addAll(localList)
                    continuation.resume(PropsSection(resultList))
                }
            })
        }
    }

    private suspend fun refreshRecommendProduct(): RecommendSection {
        return suspendCoroutine { continuation ->
            MediaSourceApi.fetchRecommendProduct(gameAppId, RecommendCallback(continuation))
        }
    }

    companion object {

        fun open(context: Context, sidebar: GameEnhancedRedPacketSidebar) {
            PopupFactory.PopupBuilder(context).setOption(true).popup(sidebar).show()
        }
    }
}
