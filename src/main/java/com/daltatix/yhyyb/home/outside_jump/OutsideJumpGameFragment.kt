package com.daltatix.yhyyb.home.outside_jump

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.biz.base.page.ViewPagerLazyFragment
import com.blankj.utilcode.util.ClickUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.LayoutOutsideJumpGameTabItem2Binding
import com.daltatix.yhyyb.databinding.LayoutOutsideJumpGameTabItemBinding
import com.daltatix.yhyyb.databinding.PageOutsideJumpGameBinding
import com.daltatix.yhyyb.home.game_list_v2.SearchGameHotKeyBanner
import com.daltatix.yhyyb.home.outside_jump.guilds.GuildsApplyAuditResultView
import com.daltatix.yhyyb.home.outside_jump.guilds.GuildsExplanationsTipsDialog
import com.daltatix.yhyyb.home.outside_jump.guilds.GuildsFloatingActionButton
import com.daltatix.yhyyb.home.outside_jump.guilds.GuildsGuideView
import com.daltatix.yhyyb.home.outside_jump.guilds.GuildsJoinTipsDialog
import com.daltatix.yhyyb.home.outside_jump.guilds.GuildsRecommendView
import com.daltatix.yhyyb.home.outside_jump.guilds.search.OutsideGameGuildsSearchActivity
import com.daltatix.yhyyb.home.outside_jump.search.OutsideGameSearchActivity
import com.daltatix.yhyyb.utils.WanUtil
import com.daltatix.yhyyb.views.ViewPagerFragmentAdapter
import com.talratra.guang.adsource.mediatomsource.AppManager
import com.talratra.guang.adsource.mediatomsource.ClassifyBean
import com.talratra.guang.adsource.mediatomsource.ClassifySelectEvent
import com.talratra.guang.adsource.mediatomsource.EventBusHelper
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameRefreshEvent
import com.talratra.guang.adsource.mediatomsource.GuildRecommendItem
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.showToast
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.Subscribe

/**
 * 跳转外部的游戏
 */
class OutsideJumpGameFragment : ViewPagerLazyFragment<PageOutsideJumpGameBinding>() {
    private val outsideJumpGameViewModel by lazy { ViewModelProvider(requireActivity())[OutsideJumpGameViewModel::class.java] }
    private val outsideJumpGameRecentlyPlayAdapter by lazy { OutsideJumpGameRecentlyPlayAdapter() }
    private val outsideJumpGameClassificationAdapter by lazy { OutsideJumpGameClassificationAdapter() }
    private val vpAdapter by lazy { ViewPagerFragmentAdapter(this) }
    private val searchHotKeyBanner by lazy { SearchGameHotKeyBanner(emptyList()) }
    private val classifyVOList = mutableListOf<ClassifyBean>()

    private var guildsRecommendView: GuildsRecommendView? = null
    private var currentClassifyId: Long? = null

    // 当前正在轮播的搜索关键词
    private var currentBannerHotKeyword: String = ""

    // 最快上手对应的position
    private var fastestMakePosition = -1


    private fun go2Search() {
        val b = context ?: return
        val activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), binding.bgSearch, StringHelper.fetchValue(""))
        OutsideGameSearchActivity.start(b, currentBannerHotKeyword, activityOptionsCompat.toBundle())
    }

    private fun showGuildsExplanationsTips() {
        val b = context ?: return
        val guildsConfigInfo = outsideJumpGameViewModel.guildsConfigInfo
        val content = guildsConfigInfo?.explanation ?: ""
        GuildsExplanationsTipsDialog.show35(b, content, object : GuildsExplanationsTipsDialog.ExplanationsTipsCallback {
            override fun onConfirm() {
                showGuildsJoinTips()
            }

            override fun onJoin() {
                OutsideGameGuildsSearchActivity.start(b, null)
            }
        })
    }

    private fun showGuildsJoinTips() {
        outsideJumpGameViewModel.guildsAllowCreate()
    }

    private fun updateHeader(hi: ClassifyBean) {
        if (hi.id == 0L) {
            binding.ivHeaderBg.setStartColor(Color.parseColor(StringHelper.fetchValue("")))
            binding.ivHeaderBg.setEndColor(Color.parseColor(StringHelper.fetchValue("")))
        } else if (hi.id == -2L) {
            binding.ivHeaderBg.setStartColor(Color.parseColor(StringHelper.fetchValue("")))
            binding.ivHeaderBg.setEndColor(Color.parseColor(StringHelper.fetchValue("")))
        } else {
            binding.ivHeaderBg.setStartColor(Color.parseColor(StringHelper.fetchValue("")))
            binding.ivHeaderBg.setEndColor(Color.parseColor(StringHelper.fetchValue("")))
        }
    }

    private fun updateTab(tab: TabLayout.Tab, isSelected: Boolean) {
        val customView = tab.customView
        if (customView != null) {
            if (fastestMakePosition != -1 && customView.tag is Int) {
                if (customView.tag == fastestMakePosition) {
                    LayoutOutsideJumpGameTabItem2Binding.bind(customView).apply {
                        vTabItem.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
                    }
                    return
                }
            }
            LayoutOutsideJumpGameTabItemBinding.bind(customView).apply {
                vTabItem.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
                tvTabItem.typeface = if (isSelected) {
                    Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                tvTabItem.setTextColor(if (isSelected) Color.WHITE else Color.parseColor(StringHelper.fetchValue("")))
            }
        }
    }

    override fun initView() {

        binding.tbClassification.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTab(tab, true)
                if (classifyVOList.isNotEmpty() && tab.position in classifyVOList.indices) {
                    val hi = classifyVOList[tab.position]
                    currentClassifyId = hi.id
                    updateHeader(hi)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        binding.vp2Classification.apply {
            offscreenPageLimit = 1
            adapter = vpAdapter
        }
        ClickUtils.applySingleDebouncing(binding.ivMineGuilds) {
            val b = context
            if (b == null) {
                return@applySingleDebouncing
            }
            val mineGuildsInfo = outsideJumpGameViewModel.mineGuildsInfo
            if (mineGuildsInfo != null) {
                WanUtil.openPageWithTime(b, StringHelper.fetchValue(""), mineGuildsInfo.guildId)
                EventReporter.EventBuilder(StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue("")).send()
            }
        }
        binding.guildsFloatingActionButton.callback = (object : GuildsFloatingActionButton.MenuCallback {
            override fun onSubButton1Click() {
                showGuildsJoinTips()
            }

            override fun onSubButton2Click() {
                showGuildsExplanationsTips()
            }

            override fun onSubButton3Click() {
                val b = context ?: return
                OutsideGameGuildsSearchActivity.start(b, null)
            }
        })
        ClickUtils.applySingleDebouncing(binding.bgSearch) { go2Search() }
        binding.searchBanner.addBannerLifecycleObserver(context as FragmentActivity)
            .setAdapter(searchHotKeyBanner)
            .setOrientation(Banner.VERTICAL)
            .setLoopTime(3000L)
            .setUserInputEnabled(false)
            .setIntercept(false)
            .setStartPosition(0)
            .setOnBannerListener { _, _ -> go2Search() }
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
                override fun onPageSelected(position: Int) {
                    if (position in 0 until searchHotKeyBanner.itemCount) {
                        currentBannerHotKeyword = searchHotKeyBanner.getData(position) as String
                    }
                }

                override fun onPageScrollStateChanged(state: Int) = Unit

            })
        binding.ivPersonRankEnter.setOnClickListener {
            val b = context ?: return@setOnClickListener
            val rankGameBean = AppManager.getInstance().gameConfig?.games?.firstOrNull { it.isRank } ?: return@setOnClickListener
            WanUtil.openPageWithParams(b, rankGameBean.link, StringHelper.fetchValue(""))
        }
        binding.speedPassEnterView.setOnClickListener {
            val b = context ?: return@setOnClickListener
            val speedPassGameBean = AppManager.getInstance().gameConfig?.games?.firstOrNull { it.isSpeedPass } ?: return@setOnClickListener
            WanUtil.openPageWithParams(b, speedPassGameBean.link, StringHelper.fetchValue(""))
            EventReporter.event(StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            .send()
        }
        outsideJumpGameRecentlyPlayAdapter.setOnItemClickListener { _, _, _ ->
            val b = context ?: return@setOnItemClickListener
            WanUtil.openSubPage(b, StringHelper.fetchValue(""))
        }
        outsideJumpGameClassificationAdapter.setOnItemClickListener { _, _, position ->
            if (outsideJumpGameClassificationAdapter.setSelected(position)) {
                binding.vp2Classification.setCurrentItem(position, false)
            }
        }
        outsideJumpGameViewModel.outsideJumpClassifyListLiveData.observe(this) {
            val data = it?.classifyList ?: emptyList()
            if (data.isNotEmpty()) {
                binding.statusLayout.showContent()
                TabLayoutMediator(binding.tbClassification, binding.vp2Classification) { tab, position ->
                    if (position < data.size) {
                        val hi = data[position]
                        if (hi.id == -2L) {
                            fastestMakePosition = position
                            val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_outside_jump_game_tab_item_2, null)
                            view.tag = position
                            tab.customView = view
                        } else {
                            val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.layout_outside_jump_game_tab_item, null)
                            val binding = LayoutOutsideJumpGameTabItemBinding.bind(inflate)
                            binding.tvTabItem.text = hi.name
                            inflate.tag = position
                            tab.customView = inflate
                        }
                        updateTab(tab, position == 0)
                    }
                }.attach()
                vpAdapter.setFragmentList(data.map { bean -> OutsideJumpGameListFragment().apply { classificationBean = bean } }).notifyDataSetChanged()
                val index = if (currentClassifyId != null) {
                    data.indexOfFirst { bean -> bean.id == currentClassifyId }.takeIf { position -> position >= 0 } ?: 0
                } else {
                    0
                }
                binding.vp2Classification.setCurrentItem(index, false)
                updateHeader(data[index])
                //获取搜索热词
                outsideJumpGameViewModel.requestSearchInfo()
                //请求公会数据
                outsideJumpGameViewModel.requestMineGuildsOnLazyInitData(currentClassifyId)
            } else {
                binding.statusLayout.showEmpty()
            }
            classifyVOList.clear()
            classifyVOList.addAll(data)
        }
        outsideJumpGameViewModel.listScrollStateChangeLiveData.observe(this) {
            binding.guildsFloatingActionButton.updateState(it)
        }
        outsideJumpGameViewModel.mineGuildsInfoLiveData.observe(this) { bi ->
            if (bi == null) {
                binding.ivMineGuilds.visibility = View.GONE
                binding.guildsFloatingActionButton.visibility = View.VISIBLE
            } else {
                binding.ivMineGuilds.visibility = View.VISIBLE
                binding.guildsFloatingActionButton.visibility = View.GONE
            }
        }
        outsideJumpGameViewModel.gameSearchInfoLiveData.observe(this) { li ->
            if (li.keywords.isNotEmpty()) {
                currentBannerHotKeyword = li.keywords.firstOrNull()?.keyword ?: ""
            }
            binding.searchBanner.setDatas(li.keywords.map { it.keyword })
        }
        outsideJumpGameViewModel.guildsRecommendListLiveData.observe(this) { list ->
            if (guildsRecommendView == null) {
                val b = context ?: return@observe
                guildsRecommendView = GuildsRecommendView(b).apply {
                    callback = (object : GuildsRecommendView.ViewCallback {
                        override fun onJoinClick(rh: GuildRecommendItem) {
                            outsideJumpGameViewModel.guildsJoin(rh, StringHelper.fetchValue(""))
                        }

                        override fun onItemClick(rh: GuildRecommendItem) {
                            WanUtil.openPageWithTime(b, StringHelper.fetchValue(""), rh.guildInfo.guildId)
                        }

                        override fun onDismiss() {
                            guildsRecommendView = null
                            outsideJumpGameViewModel.guildsRecommendDismiss()
                        }

                    })
                }
                guildsRecommendView?.show(binding.flDialogContainer, list)
            }
        }
        outsideJumpGameViewModel.updateGuildsRecommendLiveData.observe(this) { list ->
            guildsRecommendView?.updateList(list)
        }
        outsideJumpGameViewModel.guildsRecommendDismissLiveData.observe(this) {
            guildsRecommendView?.dismiss()
        }
        outsideJumpGameViewModel.guildsGuideListLiveData.observe(this) {
            if (!it) {
                return@observe
            }
            val b = context ?: return@observe
            GuildsGuideView(b).show(binding.flDialogContainer)
        }
        outsideJumpGameViewModel.guildsEnterResultLiveData.observe(this) { a_ ->
            context?.showToast(StringHelper.fetchValue(""))
            if (a_.code == 1) {
                //申请加入公会成功
                guildsRecommendView?.updateList(a_.recommendList.toMutableList())
            } else if (a_.code == 0) {
                //加入公会成功
                context?.let {
                    WanUtil.openPageWithTime(it, StringHelper.fetchValue(""), a_.guildId)
                }
                guildsRecommendView?.dismiss()
            }
        }
        outsideJumpGameViewModel.guildsEnterFailedLiveData.observe(this) {
            context?.showToast(StringHelper.fetchValue("") + it)
        }
        outsideJumpGameViewModel.guildsApplyAuditResultLiveData.observe(this) {
            val b = context ?: return@observe
            GuildsApplyAuditResultView(b).apply {
                callback = (object : GuildsApplyAuditResultView.AuditResultCallback {
                    override fun onConfirm() {
                        val mineGuildsInfo = outsideJumpGameViewModel.mineGuildsInfo
                        if (mineGuildsInfo != null) {
                            WanUtil.openPageWithTime(b, StringHelper.fetchValue(""), mineGuildsInfo.guildId)
                        }
                    }

                    override fun onCancel() {
                        OutsideGameGuildsSearchActivity.start(b, null)
                    }
                })
            }.show(binding.flDialogContainer, it)
        }
        outsideJumpGameViewModel.allowCreateGuildsLiveData.observe(this) {
            val b = context ?: return@observe
            WanUtil.openCreateGuild(b, StringHelper.fetchValue(""))
        }
        outsideJumpGameViewModel.disAllowCreateGuildsLiveData.observe(this) {
            val b = context ?: return@observe
            GuildsJoinTipsDialog.show(b, it, object : GuildsJoinTipsDialog.Callback {
                override fun onJoin() {
                    showGuildsExplanationsTips()
                }

                override fun onCancel() {

                }
            })
        }
        outsideJumpGameViewModel.speedPassPopLiveData.observe(this) {
            val b = context ?: return@observe
            SpeedPassPopView(b).show(binding.flDialogContainer, it)
        }
    }

    override fun initData() = Unit

    override fun lazyInitData() {
        super.lazyInitData()
        binding.statusLayout.showLoading()
        //首屏请求分类数据
        outsideJumpGameViewModel.requestClassifyList()
        //获取公会配置信息
        outsideJumpGameViewModel.requestGuildsConfig()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBusHelper.instance.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.instance.unregister(this)
    }

    @Subscribe
    fun onMessageEvent(event: GameRefreshEvent) {
        val gameConfig = AppManager.getInstance().gameConfig ?: return
        val speedPassGame = gameConfig.games.firstOrNull { it.isSpeedPass }
        if (speedPassGame == null) {
            binding.speedPassEnterView.hide()
            val rankGameBean = gameConfig.games.firstOrNull { it.isRank }
            binding.ivPersonRankEnter.visibility = if (rankGameBean != null) View.VISIBLE else View.GONE
        } else {
            binding.speedPassEnterView.show()
        }
    }

    @Subscribe
    fun onMessageEvent(event: ClassifySelectEvent) {
        if (classifyVOList.isNotEmpty()) {
            val index = classifyVOList.indexOfFirst { it.id == event.classifyId }
            if (index >= 0) {
                try {
                    binding.vp2Classification.setCurrentItem(index, false)
                } catch (_: Exception) {
                }
            }
        }
        currentClassifyId = event.classifyId
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSecondaryResume() {
        super.onSecondaryResume()
        //从其他页面返回
        outsideJumpGameViewModel.requestMineGuildsOnSecondaryResume(guildsRecommendView != null)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageOutsideJumpGameBinding = PageOutsideJumpGameBinding.inflate(inflater, container, false)
}
