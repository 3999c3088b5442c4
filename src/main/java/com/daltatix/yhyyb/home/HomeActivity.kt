package com.daltatix.yhyyb.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.biz.base.page.AbstractActivity
import com.daltatix.yhyyb.databinding.PageHomeBinding
import com.daltatix.yhyyb.views.ViewPagerFragmentAdapter
import com.talratra.guang.adsource.mediatomsource.ConfigBean
import com.talratra.guang.adsource.mediatomsource.GameIntentionTypeBean
import com.talratra.guang.adsource.mediatomsource.BackHomeEvent
import com.talratra.guang.adsource.mediatomsource.EventBusHelper
import com.talratra.guang.adsource.mediatomsource.HomeTabEvent
import com.talratra.guang.adsource.mediatomsource.MessageEvent
import com.talratra.guang.adsource.mediatomsource.RecentlyPlayRefreshEvent
import com.talratra.guang.adsource.mediatomsource.RefreshTabEvent
import com.talratra.guang.adsource.mediatomsource.WidgetPinEvent
import com.talratra.guang.adsource.mediatomsource.WidgetRefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页。启动时总是清空任务栈，成为栈底页面；底部 Tab（HomeTabs.tabs）切换 ViewPager2 中的页面，返回键弹出退出框。
 */
class HomeActivity : AbstractActivity<PageHomeBinding>() {

    private var tabs: List<HomeTab> = emptyList()
    private var pages: List<Fragment> = emptyList()
    private var currentTab: String? = null
    private val homeVm: HomeVm by lazy { HomeVm.get(this) }
    private var restored = false

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageHomeBinding {
        return PageHomeBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        restored = savedInstanceState != null
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ExitDialogFragment.show(supportFragmentManager)
            }
        })
        EventBusHelper.getDefault().register(this)
    }

    override fun initView() {
        tabs = HomeTabs.tabs.toList()
        pages = tabs.map { it.create() }
        binding.homeViewPager.isUserInputEnabled = false
        if (pages.isNotEmpty()) {
            binding.homeViewPager.offscreenPageLimit = pages.size
        }
        binding.homeViewPager.adapter = ViewPagerFragmentAdapter(this).setFragmentList(pages)
        binding.homeBottomTabView.setTabs(tabs.map { it.bean })
        binding.homeBottomTabView.selectedListener = object : HomeBottomTabView.SelectedListener {
            override fun onTabSelected(position: Int) {
                switchTo(position)
            }

            override fun onTabUnselected(position: Int) {
            }
        }
        observePops()
    }

    override fun onResume() {
        super.onResume()
        homeVm.homeActResume(currentTab)
    }

    override fun onRestart() {
        super.onRestart()
        // 从后台回到首页（热启动）
        homeVm.hotStartBall(currentTab)
    }

    /** HomeVm 排队的营销弹窗：经 HomeDialogPopManager 弹出，确认后切到对应页签 */
    private fun observePops() {
        val pops = HomeDialogPopManager.instance
        homeVm.cplGameGuideLive.observePop { product ->
            pops.showCPLGameGuideDialog(this, product, object : CPLGameGuideDialog.CPLGameGuideCallback {
                override fun onConfirm() = showTab(HomeTabs.TAB_OUTSIDE)
            })
        }
        homeVm.cplFastMakeLive.observePop { show ->
            if (!show) return@observePop
            pops.showCPLFastMakeDialog(this, object : CPLFastMakeDialog.CPLFastMakeCallback {
                override fun onConfirm() = showTab(HomeTabs.TAB_OUTSIDE)
                override fun onDismiss() {}
            })
        }
        homeVm.brandPageBallLive.observePop { show ->
            if (!show) return@observePop
            pops.showBrandPageDialog(this, object : BrandPageDialog.BrandPageCallback {
                override fun onConfirm() = showTab(HomeTabs.TAB_MINE)
                override fun onDismiss() {}
            })
        }
        homeVm.welfareCenterBallLive.observePop { card ->
            pops.showWelfareCenterDialog(this, card, object : WelfareCenterDialog.ResultCallback {
                override fun onConfirm() = showTab(HomeTabs.TAB_MINE)
                override fun onDismiss() {}
            })
        }
        homeVm.speedPassLive.observePop { activityBean ->
            if (activityBean.gameList.isNotEmpty()) {
                pops.showSpeedPass2Dialog(this, activityBean, object : SpeedPass2Dialog.Callback2 {
                    override fun onConfirm() = showTab(HomeTabs.TAB_OUTSIDE)
                    override fun onDismiss() {}
                })
            } else {
                pops.showSpeedPassDialog(this, activityBean, object : SpeedPassDialog.Callback2 {
                    override fun onConfirm() = showTab(HomeTabs.TAB_OUTSIDE)
                    override fun onDismiss() {}
                })
            }
        }
        homeVm.signUpPopLive.observePop { reward ->
            pops.showRedPacketDailyCashDialog(this, reward, object : GameEnhancedRedPacketDailyCashDialog.CashDialogCallback {
                override fun onConfirm() = showTab(HomeTabs.TAB_MINE)
                override fun onDismiss() {}
            })
        }
        homeVm.embedGameWinningIdeaLive.observePop { config ->
            // 第二帧的镂空圈住第一个底部页签
            val target = binding.homeBottomTabView.getTab(0)
            val location = IntArray(2)
            target?.getLocationInWindow(location)
            pops.showEmbedGameWinningIdeaV2Dialog(this, config, location, target?.width ?: 0, target?.height ?: 0)
        }
        homeVm.gameIntentionBallLive.observePop { config ->
            GameIntentionDialog.show(this, config, object : GameIntentionDialog.GameIntentionCallback {
                override fun onConfirm(selected: List<ConfigBean.Classify>) {
                    homeVm.gameIntentionResponse(selected.map { GameIntentionTypeBean(it.id, it.name) }, currentTab)
                }

                override fun onCancel() {
                    homeVm.gameIntentionResponse(emptyList(), currentTab)
                }
            })
        }
        homeVm.cplGameTabGuideUILive.observePop { show ->
            if (show) showTab(HomeTabs.TAB_OUTSIDE)
        }
        homeVm.showCPLReward2MineLive.observePop { show ->
            if (show) showTab(HomeTabs.TAB_MINE)
        }
    }

    /**
     * 观察一个弹窗 LiveData。页面重建（如旋转）后 LiveData 会把上一页已弹过的值重放给新页面，
     * 这一次跳过，弹窗只弹一次；之后排队的新值照常弹。
     */
    private fun <T> LiveData<T>.observePop(block: (T) -> Unit) {
        var skipReplay = restored && value != null
        observe(this@HomeActivity) { value ->
            if (skipReplay) {
                skipReplay = false
                return@observe
            }
            if (value != null) block(value)
        }
    }

    /** 只切到已登记的页签；没有这个页签时不动 */
    private fun showTab(id: String) {
        val index = tabs.indexOfFirst { it.id == id }
        if (index >= 0) binding.homeBottomTabView.selectTab(index)
    }

    override fun initData() {
        selectTab(intent.getStringExtra(EXTRA_TAB))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getStringExtra(EXTRA_TAB)?.let { selectTab(it) }
    }

    override fun onDestroy() {
        EventBusHelper.getDefault().unregister(this)
        super.onDestroy()
    }

    /** 按 tab id 选中页签；id 为空或不存在时选第一个 */
    private fun selectTab(id: String?) {
        if (tabs.isEmpty()) return
        val index = tabs.indexOfFirst { it.id == id }.coerceAtLeast(0)
        binding.homeBottomTabView.selectTab(index)
    }

    private fun switchTo(position: Int) {
        val tab = tabs.getOrNull(position) ?: return
        val preTab = currentTab
        if (preTab == tab.id) return
        currentTab = tab.id
        binding.homeViewPager.setCurrentItem(position, false)
        // 切走时停掉短视频
        EventBusHelper.getDefault().post(MessageEvent())
        tab.onSwitch?.invoke(pages[position], preTab)
    }

    /** 把刷新类事件交给登记了 onEvent 的页签 */
    private fun dispatch(event: Any) {
        tabs.forEachIndexed { index, tab -> tab.onEvent?.invoke(pages[index], event) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeTabEvent(event: HomeTabEvent) {
        selectTab(event.request)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshTabEvent(event: RefreshTabEvent) {
        selectTab(event.request)
        dispatch(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackHomeEvent(event: BackHomeEvent) {
        dispatch(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWidgetPinEvent(event: WidgetPinEvent) {
        dispatch(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWidgetRefreshEvent(event: WidgetRefreshEvent) {
        dispatch(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecentlyPlayRefreshEvent(event: RecentlyPlayRefreshEvent) {
        dispatch(event)
    }

    companion object {
        /** 要打开的页签（HomeTabs.TAB_*） */
        const val EXTRA_TAB = "home_tab"

        /** 带上 intent 的 extras 与 data（如启动页收到的跳转参数） */
        @JvmStatic
        fun launchAndClearTask(activity: Activity, intent: Intent?) {
            val launchIntent = Intent(activity, HomeActivity::class.java)
            intent?.extras?.let { launchIntent.putExtras(it) }
            intent?.data?.let { launchIntent.data = it }
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(launchIntent)
        }

        @JvmStatic
        fun launchAndClearTask(activity: Activity, tab: String) {
            launchAndClearTask(activity, Intent().putExtra(EXTRA_TAB, tab))
        }

        @JvmStatic
        fun launchAndClearTask(activity: Activity) {
            launchAndClearTask(activity, null as Intent?)
        }
    }
}
