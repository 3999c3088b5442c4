package com.daltatix.yhyyb.home.game_list_v2

import android.animation.ArgbEvaluator
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.base.page.AbstractFragment
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.bean.GameV2CategoryAreaBean
import com.daltatix.yhyyb.databinding.PageGameListV2Binding
import com.daltatix.yhyyb.home.AppUpdateDialog
import com.daltatix.yhyyb.home.EmbedGameV2Dialog
import com.daltatix.yhyyb.home.HomeDialogPopManager
import com.daltatix.yhyyb.home.HomeVm
import com.daltatix.yhyyb.home.TestFragment
import com.daltatix.yhyyb.home.classification.GameClassificationActivity
import com.daltatix.yhyyb.home.game_list_v2.more.GameListMoreActivity
import com.daltatix.yhyyb.home.game_list_v2.more.OutsideJumpDetailDialog
import com.daltatix.yhyyb.home.joint_search.JointGameSearchActivity
import com.daltatix.yhyyb.utils.WanUtil
import com.daltatix.yhyyb.views.OffsetLinearLayoutManager
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.BannerBean
import com.talratra.guang.adsource.mediatomsource.BannerListItem
import com.talratra.guang.adsource.mediatomsource.ClassificationListItem
import com.talratra.guang.adsource.mediatomsource.DebugLogger
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameListItem
import com.talratra.guang.adsource.mediatomsource.GameListV2FooterProvider
import com.talratra.guang.adsource.mediatomsource.GameListV2GridProvider
import com.talratra.guang.adsource.mediatomsource.MoreRecommendItem
import com.talratra.guang.adsource.mediatomsource.ProductInfo
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.StyleCallback
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.blankj.utilcode.util.AppUtils
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GameListV2Fragment : AbstractFragment<PageGameListV2Binding>() {

    data class ExposureKey(val type: Int, val markKeyWord: String, val categoryType: Int? = null){
        // 没有分类时只比较类型和关键字
        override fun equals(other: Any?): Boolean {
            val key = other as? ExposureKey ?: return false
            return if (categoryType == null) {
                type == key.type && markKeyWord == key.markKeyWord
            } else {
                type == key.type && markKeyWord == key.markKeyWord && categoryType == key.categoryType
            }
        }

        override fun toString(): String {
            return StringDecoder.fetchValue("") + type +
                StringDecoder.fetchValue("") + markKeyWord +
                StringDecoder.fetchValue("") + categoryType + ")"
        }
    }

    companion object {
        fun newInstance(openRecallRecentlyPlayGame: Boolean, userChannel: String, shortcutKeyword: String?): GameListV2Fragment {
            return GameListV2Fragment().apply {
                arguments = Bundle().apply {
                    putBoolean(StringDecoder.fetchValue(""), openRecallRecentlyPlayGame)
                    putString(StringDecoder.fetchValue(""), userChannel)
                    if (shortcutKeyword != null) {
                        putString(StringDecoder.fetchValue(""), shortcutKeyword)
                    }
                }
            }
        }
    }

    private var gameTitlePressedJob: Job? = null

    private val isAppStoreAuditMode by lazy { AdRewardManager.getInstance().hasProfileFlag() }

    private val gameListV2Adapter: GameListV2Adapter by lazy {
        GameListV2Adapter(object : GameListV2Adapter.GameListCallback {
            override fun onItemClick(position: Int) {
                val item = gameListV2Adapter.data.getOrNull(position)
                if(item is MoreRecommendItem){
                    onItemExposure(9,position,item.game)
                }
            }

            override fun onBannerClick() {
                val item = gameListV2Adapter.data.firstOrNull { it is ClassificationListItem } as? ClassificationListItem ?: return
                val key = ExposureKey(6,"")
                if (!itemExposure.contains(key)) {
                    val modular = modular(6)
                    item.categories.forEach {
                        EventReporter.EventBuilder(StringDecoder.fetchValue(""))
                            .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                            .putString(StringDecoder.fetchValue(""), modular)
                            .putString(StringDecoder.fetchValue(""), it.name)
                            .putString(StringDecoder.fetchValue(""), it.name)
                            .send()
                    }
                    DebugLogger.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                    itemExposure.add(key)
                }
            }

        })
    }

    private var mIsFirstLoad = true
    private var firstMoreGameRecommendPos = -1

    private val toolbarGradientH by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.wan_dp_20) ?: ConvertUtils.dp2px(20f)
    }

    private var startColor = Color.WHITE

    private val gameListV2ViewModel by lazy { ViewModelProvider(requireActivity())[GameListV2ViewModel::class.java] }

    // 已上报曝光的条目，避免重复上报
    private val itemExposure = HashSet<ExposureKey>()

    private val searchHotKeyBanner: SearchGameHotKeyBanner by lazy {
        SearchGameHotKeyBanner(emptyList())
    }

    // banner 上的热门关键字
    private var currentBannerHotKeyword: String = ""

    override fun initView() {
        if(StringDecoder.fetchValue("") == StringDecoder.fetchValue("")){
            // 按住标题 5 秒后复制加密的设备信息
            binding.gameTitleImg.setOnTouchListener{ _, event ->
                if(event.action == MotionEvent.ACTION_DOWN){
                    gameTitlePressedJob = lifecycleScope.launch {
                        delay(5000L)
                        try {
                            ClipboardUtils.copyText(
                                WanUtil.aesEncrypt(
                                    StringDecoder.fetchValue("") + AdSdk.getDeviceId(AdSdk.getApplication()),
                                    StringDecoder.fetchValue(""),
                                    StringDecoder.fetchValue("")
                                ).toString())
                            context?.also {
                                SizeUtils.showToast(it, StringDecoder.fetchValue(""))
                            }
                        }catch (e: Exception){

                        }
                    }
                }else if(event.action == MotionEvent.ACTION_UP){
                    gameTitlePressedJob?.cancel()
                }
                false
            }
        }else {
            // 长按标题打开测试页
            binding.gameTitleImg.setOnLongClickListener {
                startActivity(Intent(activity, TestFragment::class.java))
                false
            }
        }

        // 游戏列表
        binding.gameRecyclerView.run {
            layoutManager = OffsetLinearLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
                    override fun getSpanSize(position: Int): Int {
                        return if(gameListV2Adapter.data.getOrNull(position) is MoreRecommendItem){
                            1
                        }else {
                            2
                        }
                    }

                }
            }
            adapter = gameListV2Adapter
        }
        initialAdapterProvider()
        binding.gameRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                context?.also {context ->
                    val pos = parent.getChildAdapterPosition(view)
                    val item = gameListV2Adapter.data.getOrNull(pos)

                    val v2dp4 = context.resources.getDimensionPixelSize(R.dimen.wan_dp_4)
                    val v2dp8 = context.resources.getDimensionPixelSize(R.dimen.wan_dp_8)

                    if(item is MoreRecommendItem){
                        outRect.top = v2dp4
                        outRect.bottom = v2dp4

                        if(firstMoreGameRecommendPos >= 0) {
                            if (firstMoreGameRecommendPos % 2 == 0) {
                                if (pos % 2 == 0) {
                                    outRect.left = v2dp8
                                    outRect.right = v2dp4
                                } else {
                                    outRect.left = v2dp4
                                    outRect.right = v2dp8
                                }
                            } else {
                                if (pos % 2 == 0) {
                                    outRect.left = v2dp4
                                    outRect.right = v2dp8
                                } else {
                                    outRect.left = v2dp8
                                    outRect.right = v2dp4
                                }
                            }
                        }else{
                            outRect.left = 0
                            outRect.right = 0
                        }
                    }else{
                        outRect.left = 0
                        outRect.right = 0

                        if(pos == 0){
                            outRect.top = v2dp8
                            outRect.bottom = v2dp4
                        }else{
                            outRect.top = v2dp4
                            outRect.bottom = v2dp4
                        }
                    }
                }
            }
        })

        // 监听滑动更新标题栏的颜色
        binding.gameRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var scrollY = binding.gameRecyclerView.computeVerticalScrollOffset()
                if(scrollY <= 0){
                    binding.bgGradientView.alpha = 0f
                }else{
                    binding.bgGradientView.alpha = 1f
                }
                updateToolbarColor(scrollY)
            }
        })

        binding.swipeRefreshLayout.setRefreshHeader(MaterialHeader(requireContext()))
        binding.swipeRefreshLayout.setOnRefreshListener {
            firstMoreGameRecommendPos = -1
            gameListV2ViewModel.refreshGameList()
        }

        gameListV2Adapter.loadMoreModule.run {
            preLoadNumber = 3

            setOnLoadMoreListener {
                gameListV2ViewModel.loadGameList()
            }
        }


        // 搜索
        if(isAppStoreAuditMode){
            binding.bgSearch.visibility = View.GONE
            binding.ivSearch.visibility = View.GONE
            binding.vLine.visibility = View.GONE
            binding.searchBanner.visibility = View.GONE
        }else {
            binding.bgSearch.visibility = View.VISIBLE
            binding.ivSearch.visibility = View.VISIBLE
            binding.vLine.visibility = View.VISIBLE
            binding.searchBanner.visibility = View.VISIBLE
        }
        ClickUtils.applySingleDebouncing(binding.bgSearch) {
            goSearch()
        }
        // 标题中间的输入框热词
        binding.searchBanner.run {
            addBannerLifecycleObserver(this@GameListV2Fragment.context as FragmentActivity)
            setAdapter(searchHotKeyBanner)
            setOrientation(Banner.VERTICAL)
            setLoopTime(3000L)
            setUserInputEnabled(false)
            setIntercept(false)
            setStartPosition(0)
            setOnBannerListener { _, _ -> goSearch() }
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    if(position in 0 until searchHotKeyBanner.itemCount){
                        searchHotKeyBanner.getData(position).also { currentBannerHotKeyword = it }
                    }
                }
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {}
            })
        }

        // 加速入口点击
        ClickUtils.applySingleDebouncing(binding.speedPassEnterView) {
            activity?.also { WanUtil.openSpeedPass(it, StringDecoder.fetchValue("")) }
            EventReporter.event(StringDecoder.fetchValue(""))
                .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                .send()
        }

        // 空数据重试
        binding.statusLayout.setEmptyRetryListener {
            binding.statusLayout.showLoading()
            gameListV2ViewModel.refreshGameList()
        }
        binding.statusLayout.showLoading()

        gameListV2ViewModel.gameListInitial(requireContext())
    }

    override fun initData() {
        AdRewardManager.getInstance().incrementLaunchCount()

        // 游戏更新的
        gameListV2ViewModel.gameListSegmentLiveData.observe(this) {
            if (it.isFirstSegment) {
                itemExposure.clear()
                binding.swipeRefreshLayout.finishRefresh()
                gameListV2Adapter.setList(it.gameList)
                (gameListV2Adapter.data.firstOrNull { item -> item is BannerListItem } as? BannerListItem)?.also { item ->
                    item.banners.getOrNull(0)?.also { item2 ->
                        onSelectBanner2UpdateToolbarColor(item2)
                        onBannerItemExposure(0, item2)
                    }
                }
                afterRefreshGameList(gameListV2Adapter.data)
                if (!isAppStoreAuditMode) {
                    gameListV2ViewModel.requestSearchInfo()
                }

                if (it.gameList.isNotEmpty()) {
                    binding.statusLayout.showContent()
                } else {
                    binding.statusLayout.showEmpty()
                }
            } else {
                gameListV2Adapter.addData(it.gameList)
            }

            if (it.currentSegment == it.totalSegment && firstMoreGameRecommendPos < 0) {
                firstMoreGameRecommendPos = gameListV2Adapter.data.indexOfFirst { item -> item is MoreRecommendItem }
            }

            if (it.isAllLoaded) {
                gameListV2Adapter.loadMoreModule.loadMoreEnd()
            } else {
                gameListV2Adapter.loadMoreModule.loadMoreComplete()
            }
        }

        // 最近玩的游戏 UI 数据更新的
        gameListV2ViewModel.refreshRecentPlayLiveData.observe(this) { item ->
            val data = gameListV2Adapter.data
            val index = data.indexOfFirst { it.itemType == 0 }
            if (index < 0) return@observe
            data[index] = item
            gameListV2Adapter.notifyItemChanged(index)
        }

        // 好货抢到了更新的
        gameListV2ViewModel.refreshGoodGameQuickBuckAreaRewardLiveData.observe(this) { item ->
            val data = gameListV2Adapter.data
            val index = data.indexOfFirst { it.itemType == 8 }
            if (index < 0) return@observe
            data[index] = item
            gameListV2Adapter.notifyItemChanged(index)
        }

        // 好货详情弹窗
        gameListV2ViewModel.goodGameQuickBuckDetailLiveData.observe(this) {
            try {
                val detail = it.getOrThrow() as GameListV2ViewModel.GameDetailResult
                OutsideJumpDetailDialog.showDialog(requireContext(), detail)
            }catch (e: Exception){
                ToastUtils.showShort(StringDecoder.fetchValue(""))
            }
        }

        // 转盘选择变更结果
        gameListV2ViewModel.getTurntablePickChangeResultLiveData.observe(this) {
            if(it){
                context?.also {
                    WanUtil.onTurntableChanged(it)
                    SizeUtils.showToast(it, StringDecoder.fetchValue(""))
                }
            }else{
                context?.also {
                    SizeUtils.showToast(it, StringDecoder.fetchValue(""))
                }
            }
        }

        // 新版本通知
        gameListV2ViewModel.versionUpgradeLiveData.observe(this) {
            if(it != null && it.updateType > 1){
                AppUpdateDialog.show(requireContext(), it, object : AppUpdateDialog.SkipCallback{
                    override fun onSkip() {
                        gameListV2ViewModel.refreshGameList()
                        HomeVm.get(requireActivity()).gameIntentionRequest()
                    }
                })
            }else{
                gameListV2ViewModel.refreshGameList()
                HomeVm.get(requireActivity()).gameIntentionRequest()
            }
        }

        gameListV2ViewModel.updateRemainSkipAdMillisLiveData.observe(this){
            binding.adFreeTimeTips.show(it)
        }

        // 搜索热词
        gameListV2ViewModel.gameSearchInfoLiveData.observe(this){
            if(it.hotKeywordList.isNotEmpty()){
                currentBannerHotKeyword = it.hotKeywordList.firstOrNull()?.keyword ?: ""
            }
            searchHotKeyBanner.setDatas(it.hotKeywordList.map { keyword -> keyword.keyword })
        }

        // 内嵌游戏弹窗及首页入口
        activity?.also { act ->
            HomeVm.get(act).run {
                embedGameSecondLaunchV2Live.observe(this@GameListV2Fragment) {
                    it ?: return@observe
                    val currentActivity = this@GameListV2Fragment.activity ?: return@observe
                    HomeDialogPopManager.instance.showEmbedGameV2Dialog(currentActivity, it, object : EmbedGameV2Dialog.EmbedGameCallback {
                        override fun onPlayMore() {}
                    })
                }
                embedGameTiktokVideoLive.observe(this@GameListV2Fragment){
                    it ?: return@observe
                    val currentActivity = this@GameListV2Fragment.activity ?: return@observe
                    HomeDialogPopManager.instance.showEmbedGameV2DialogForced(currentActivity, it, object : EmbedGameV2Dialog.EmbedGameCallback {
                        override fun onPlayMore() {}
                    })
                }
                speedPassEnterLive.observe(this@GameListV2Fragment) {
                    binding.speedPassEnterView.show()
                }
                welfareCenterEnterLive.observe(this@GameListV2Fragment) {
                    it ?: return@observe
                    binding.welfareCenterEnterView.show(it)
                }
                gameIntentionRefreshLive.observe(this@GameListV2Fragment) {
                    if (it) {
                        gameListV2ViewModel.refreshGameList()
                    }
                }
            }
        }

        val userOpenChannel = arguments?.getString(StringDecoder.fetchValue(""), "")
        EventReporter
            .event(StringDecoder.fetchValue(""))
            .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
            .run { 
                if (!userOpenChannel.isNullOrEmpty()) {
                    putString(StringDecoder.fetchValue(""), userOpenChannel)
                } else {
                    this
                }
            }
            .send()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { gameListV2ViewModel.refreshRecentPlayOnHomeResume(false) }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageGameListV2Binding = PageGameListV2Binding.inflate(inflater, container, false)

    // 进行搜索页
    private fun goSearch(){
        context?.also { context ->
            val op = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), binding.bgSearch, StringDecoder.fetchValue(""))
            JointGameSearchActivity.start(context, currentBannerHotKeyword, op.toBundle())
        }
    }

    // item provider
    private fun initialAdapterProvider(){
        gameListV2Adapter.run {
            // 最近玩的游戏
            addItemProvider(GameListV2RecentlyPlayProvider(object : GameListV2RecentlyPlayProvider.RecentlyPlayCallback{
                override fun onGameExposed(bean: GameV2Bean) {
                    onItemExposure(0, -1, bean)
                }

                override fun onGameClick(position: Int, bean: GameV2Bean) {
                    onItemClick(0, position, bean)
                }

                override fun onGameDelete(position: Int, bean: GameV2Bean) {
                    gameListV2ViewModel.deleteRecentlyPlay(bean.prdId)
                }
            }))
            // 轮播 Banner
            addItemProvider(GameListV2BannerProvider(object : GameListV2BannerProvider.BannerCallback{
                override fun onBannerClick(position: Int, bean: BannerBean) {
                    if(bean.type == 5){
                        if(bean.game != null){
                            onItemClick(1, position, bean.game)
                        }
                    }else if(bean.type == 6){
                        if(bean.product != null){
                            val item = bean.product
                            context?.also { WanUtil.openPageWithParams(it, item.link, StringDecoder.fetchValue("")) }
                            EventReporter.EventBuilder(StringDecoder.fetchValue(""))
                                .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                                .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                                .putString(StringDecoder.fetchValue(""), modular(1))
                                .putString(StringDecoder.fetchValue(""), item.prdId)
                                .putString(StringDecoder.fetchValue(""), item.productName)
                                .putInt(StringDecoder.fetchValue(""), item.typeId)
                                .putLong(StringDecoder.fetchValue(""), item.bannerPictureId)
                                .putString(StringDecoder.fetchValue(""), item.bannerPictureName)
                                .send()
                        }
                    }
                }

                override fun onBannerSelected(position: Int, bean: BannerBean) {
                    onSelectBanner2UpdateToolbarColor(bean)
                }

                override fun onBannerExposed(position: Int, bean: BannerBean) {
                    onBannerItemExposure(position, bean)
                }
            }))
            addItemProvider(GameListV2Style1Provider(object : StyleCallback {
                override fun onMoreClick(position: Int) {
                    onMoreClick(2, position)
                }

                override fun onItemClick(position: Int, bean: GameV2Bean) {
                    onItemClick(2, position, bean)
                }

                override fun onItemExposure(position: Int, bean: GameV2Bean) {
                    onItemExposure(2, position, bean)
                }
            }))
            addItemProvider(GameListV2Style2Provider(object : StyleCallback {
                override fun onMoreClick(position: Int) {
                    onMoreClick(3, position)
                }

                override fun onItemClick(position: Int, bean: GameV2Bean) {
                    onItemClick(3, position, bean)
                }

                override fun onItemExposure(position: Int, bean: GameV2Bean) {
                    onItemExposure(3, position, bean)
                }
            }))
            addItemProvider(GameListV2Style3Provider(object : StyleCallback {
                override fun onMoreClick(position: Int) {
                    onMoreClick(4, position)
                }

                override fun onItemClick(position: Int, bean: GameV2Bean) {
                    onItemClick(4, position, bean)
                }

                override fun onItemExposure(position: Int, bean: GameV2Bean) {
                    onItemExposure(4, position, bean)
                }
            }))
            addItemProvider(GameListV2Style4Provider(object : StyleCallback{
                override fun onMoreClick(position: Int) {
                    onMoreClick(5, position)
                }

                override fun onItemClick(position: Int, bean: GameV2Bean) {
                    onItemClick(5, position, bean)
                }

                override fun onItemExposure(position: Int, bean: GameV2Bean) {
                    onItemExposure(5, position, bean)
                }

            }))
            // 分类游戏
            addItemProvider(GameListV2ClassificationItemProvider(object : GameListV2ClassificationItemProvider.ItemCallback{
                override fun onGameClick(position: Int, bean: GameV2Bean, categoryBean: GameV2CategoryAreaBean) {
                    onItemClick(7, position, bean, categoryBean)
                }

                override fun onGameExposed(position: Int, bean: GameV2Bean, categoryBean: GameV2CategoryAreaBean) {
                    onItemExposure(7, position, bean, categoryBean)
                }

                override fun onCategoryMore(categoryBean: GameV2CategoryAreaBean) {
                    onMoreClick2Classification(categoryBean)
                }
            }))
            // 好货抢购
            addItemProvider(GameListV2OutsideJumpProvider(object : GameListV2OutsideJumpProvider.OutsideJumpCallback{
                override fun onMoreClick(position: Int) {
                    onMoreClick(8, 10)
                }

                override fun onItemClick(position: Int, bean: GameV2Bean) {
                    onMoreClick(8, 10)
                    EventReporter.EventBuilder(StringDecoder.fetchValue(""))
                        .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                        .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                        .putString(StringDecoder.fetchValue(""), bean.prdId)
                        .putString(StringDecoder.fetchValue(""), bean.productName)
                        .send()
                }

                override fun onItemExposure(position: Int, bean: GameV2Bean) {
                    onItemExposure(8, position, bean)
                }

                override fun onItemAction(position: Int, bean: GameV2Bean) {
                    val isInstalled = AppUtils.isAppInstalled(bean.packageName)
                    if(isInstalled){
                        AppUtils.launchApp(bean.packageName)
                    }else{
                        gameListV2ViewModel.requestGameDetail(bean.prdId, true)
                    }

                    val eventName = if(!bean.isActivate && !isInstalled){
                        StringDecoder.fetchValue("")
                    }else if(isInstalled){
                        StringDecoder.fetchValue("")
                    }else{
                        StringDecoder.fetchValue("")
                    }
                    EventReporter.EventBuilder(StringDecoder.fetchValue(""))
                        .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                        .putString(StringDecoder.fetchValue(""), eventName)
                        .putString(StringDecoder.fetchValue(""), bean.prdId)
                        .putString(StringDecoder.fetchValue(""), bean.productName)
                        .send()
                }

            }))
            // 游戏列表
            addItemProvider(GameListV2GridProvider(object : StyleCallback {
                override fun onMoreClick(position: Int) {
                }

                override fun onItemClick(position: Int, bean: GameV2Bean) {
                    onItemClick(9, position, bean)
                }

                override fun onItemExposure(position: Int, bean: GameV2Bean) {
                }
            }))
            // 外部跳转的游戏
            addItemProvider(GameListV2OutsideJumpFunPlayProvider(object : GameListV2OutsideJumpFunPlayProvider.ItemActionListener{
                override fun onItemSelected(position: Int, bean: ProductInfo) {
                    context?.also { WanUtil.openPageWithParams(it, bean.link, StringDecoder.fetchValue("")) }
                    EventReporter.EventBuilder(StringDecoder.fetchValue(""))
                        .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                        .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                        .putString(StringDecoder.fetchValue(""), bean.prdId)
                        .putString(StringDecoder.fetchValue(""), bean.productName)
                        .putInt(StringDecoder.fetchValue(""), bean.typeId)
                        .putLong(StringDecoder.fetchValue(""), bean.pictureId)
                        .putString(StringDecoder.fetchValue(""), bean.pictureName)
                        .send()
                }
                override fun onItemExposed(position: Int, bean: ProductInfo) {
                    val key = ExposureKey(11, bean.prdId)
                    if (!itemExposure.contains(key)) {
                        EventReporter.EventBuilder(StringDecoder.fetchValue(""))
                            .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                            .putString(StringDecoder.fetchValue(""), modular(11))
                            .putString(StringDecoder.fetchValue(""), bean.productName)
                            .putString(StringDecoder.fetchValue(""), bean.prdId)
                            .putString(StringDecoder.fetchValue(""), bean.productName)
                            .putInt(StringDecoder.fetchValue(""), bean.typeId)
                            .putLong(StringDecoder.fetchValue(""), bean.pictureId)
                            .putString(StringDecoder.fetchValue(""), bean.pictureName)
                            .send()
                        itemExposure.add(key)
                    }
                }
            }))
            // 底部提示
            addItemProvider(GameListV2FooterProvider())
        }
    }

    // 获取埋点
    private fun modular(type: Int, categoryBean: GameV2CategoryAreaBean? = null): String {
        if(categoryBean != null){
            return categoryBean.name
        }
        return when(type){
            0 -> {StringDecoder.fetchValue("")}
            1 -> {StringDecoder.fetchValue("")}
            2 -> {StringDecoder.fetchValue("")}
            3 -> {StringDecoder.fetchValue("")}
            4 -> {StringDecoder.fetchValue("")}
            5 -> {StringDecoder.fetchValue("")}
            6 -> {StringDecoder.fetchValue("")}
            8 -> {StringDecoder.fetchValue("")}
            9 -> {StringDecoder.fetchValue("")}
            11 -> {StringDecoder.fetchValue("")}
            else -> ""
        }
    }

    // Banner 上报， type=1
    private fun onBannerItemExposure(position: Int, bean: BannerBean){
        if(bean.type == 5){
            if(bean.game != null){
                onItemExposure(1, position, bean.game)
            }
        }else if(bean.type == 6){
            if(bean.product != null){
                val item = bean.product
                val key = ExposureKey(1, item.prdId)
                if (!itemExposure.contains(key)) {
                    EventReporter.EventBuilder(StringDecoder.fetchValue(""))
                        .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                        .putString(StringDecoder.fetchValue(""), modular(1))
                        .putString(StringDecoder.fetchValue(""), item.productName)
                        .putString(StringDecoder.fetchValue(""), item.prdId)
                        .putString(StringDecoder.fetchValue(""), item.productName)
                        .putInt(StringDecoder.fetchValue(""), item.typeId)
                        .putLong(StringDecoder.fetchValue(""), item.pictureId)
                        .putString(StringDecoder.fetchValue(""), item.pictureName)
                        .send()
                    itemExposure.add(key)
                }
            }
        }
    }

    // 游戏点击事件
    private fun onItemClick(type: Int, position: Int, gameV2Bean: GameV2Bean, categoryBean: GameV2CategoryAreaBean? = null){
        AppWidgetUpdater.getInstance().updateGame(gameV2Bean.prdId, gameV2Bean.productName)
        AppWidgetUpdater.getInstance().setNeedRefresh(true)
        val modular = modular(type, categoryBean)
        val pictureId = when(type){
            1 -> { gameV2Bean.rotatingPictureId }
            4 -> { gameV2Bean.bannerPictureId }
            9 -> { gameV2Bean.gameLevelPictureId }
            else -> { gameV2Bean.iconPictureId }
        }
        val pictureName = when(type){
            1 -> {gameV2Bean.rotatingPictureName}
            4 -> {gameV2Bean.bannerPictureName}
            9 -> {gameV2Bean.gameLevelPictureName}
            else -> {gameV2Bean.iconPictureName}
        }
        EventReporter.EventBuilder(StringDecoder.fetchValue(""))
            .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
            .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
            .putString(StringDecoder.fetchValue(""), modular)
            .putString(StringDecoder.fetchValue(""), gameV2Bean.prdId)
            .putString(StringDecoder.fetchValue(""), gameV2Bean.productName)
            .putInt(StringDecoder.fetchValue(""), pictureId)
            .putString(StringDecoder.fetchValue(""), pictureName)
            .send()
    }

    // 游戏曝光
    private fun onItemExposure(type: Int, position: Int, gameBean: GameV2Bean, categoryBean: GameV2CategoryAreaBean? = null){
        val key = ExposureKey(type, gameBean.prdId, categoryBean?.id)
        if (!itemExposure.contains(key)) {
            val modular = modular(type, categoryBean)
            val pictureId = when(type){
                1 -> { gameBean.rotatingPictureId }
                4 -> { gameBean.bannerPictureId }
                9 -> { gameBean.gameLevelPictureId }
                else -> { gameBean.iconPictureId }
            }
            val pictureName = when(type){
                1 -> {gameBean.rotatingPictureName}
                4 -> {gameBean.bannerPictureName}
                9 -> {gameBean.gameLevelPictureName}
                else -> {gameBean.iconPictureName}
            }

            EventReporter.EventBuilder(StringDecoder.fetchValue(""))
                .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                .putString(StringDecoder.fetchValue(""), modular)
                .putString(StringDecoder.fetchValue(""), gameBean.productName)
                .putString(StringDecoder.fetchValue(""), gameBean.prdId)
                .putString(StringDecoder.fetchValue(""), gameBean.productName)
                .putInt(StringDecoder.fetchValue(""), pictureId)
                .putString(StringDecoder.fetchValue(""), pictureName)
                .send()
            itemExposure.add(key)
        }
    }
    // 更多点击
    private fun onMoreClick(type: Int, defaultType: Int){
        val modular = modular(type)
        context?.also { GameListMoreActivity.start(it, defaultType, StringDecoder.fetchValue(""), modular) }
        if (type != 6) {
            // 点击更多埋点
            EventReporter.EventBuilder(StringDecoder.fetchValue(""))
                .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
                .putString(StringDecoder.fetchValue(""), modular)
                .send()
        }
    }
    // 分类更多点击
    private fun onMoreClick2Classification(categoryBean: GameV2CategoryAreaBean){
        context?.also { GameClassificationActivity.start(it, categoryBean.id, StringDecoder.fetchValue(""), categoryBean.name) }
    }

    // 滑动 banner 后，主题色及中间搜索、搜索热词颜色跟着变化
    private fun onSelectBanner2UpdateToolbarColor(bean: BannerBean){
        startColor = Color.parseColor(bean.color)
        updateToolbarColor(binding.gameRecyclerView.computeVerticalScrollOffset())
        binding.bgGradientView2.setStartColor(startColor)
    }

    // 更新标题栏主题色，@param scrollY 滑动偏移量
    private fun updateToolbarColor(scrollY: Int){
        val colorEnd = Color.parseColor(StringDecoder.fetchValue(""))
        if(toolbarGradientH == 0){
            return
        }
        val fraction = scrollY.toFloat() / toolbarGradientH
        if(fraction > 1f){
            binding.bgGradientView2.alpha = 0f
            binding.gameTitleImg2.alpha = 1f
            binding.bgGradientView.setBackgroundColor(Color.WHITE)
            binding.bgSearch.setColor(colorEnd)
        }else{
            binding.bgGradientView2.alpha = 1 - fraction
            binding.gameTitleImg2.alpha = fraction
            val transitionColor = ArgbEvaluator().evaluate(fraction, startColor, Color.WHITE) as? Int ?: Color.WHITE
            binding.bgGradientView.setBackgroundColor(transitionColor)
            binding.bgSearch.setColor(Color.WHITE)
        }
    }

    private fun afterRefreshGameList(data: List<GameListItem>){
        activity ?: return
        val vm = HomeVm.get(activity)
        if(mIsFirstLoad){
            val recallRecentlyPlayValue = arguments?.getBoolean(StringDecoder.fetchValue(""), false) ?: false
            vm.coldStartBallV2(recallRecentlyPlayValue, arguments?.getString(StringDecoder.fetchValue("")))
            mIsFirstLoad = false
        }
    }
}
