package com.daltatix.yhyyb.home.classification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.base.page.ViewPagerLazyFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.bean.GameV2CenterBean
import com.daltatix.yhyyb.bean.GameV2ClassificationBean
import com.daltatix.yhyyb.databinding.ItemGameClassificationListBinding
import com.daltatix.yhyyb.databinding.PageGameClassificationListBinding
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.ImageLoader
import com.talratra.guang.adsource.mediatomsource.LoadMoreAdapter
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.ResultCallback

/**
 * 游戏分类-某一分类的游戏列表（分页）
 */
class GameClassificationListFragment(private val isHomePage: Boolean = true) :
    ViewPagerLazyFragment<PageGameClassificationListBinding>() {

    // 分类存于 arguments，页面重建（旋转、进程恢复）后仍在
    private val classificationBean: GameV2ClassificationBean
        get() = GameV2ClassificationBean(arguments?.getInt(KEY_CLASSIFICATION_ID, -1) ?: -1, arguments?.getString(KEY_CLASSIFICATION_NAME) ?: "")
    private val adapter by lazy { GameClassificationGameAdapter() }
    private val pager by lazy { CategoryPager(classificationBean.id, adapter) }

    fun setClassificationBean(bean: GameV2ClassificationBean) {
        arguments = bundleOf(KEY_CLASSIFICATION_ID to bean.id, KEY_CLASSIFICATION_NAME to bean.name)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageGameClassificationListBinding =
        PageGameClassificationListBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.rvGameList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGameList.adapter = adapter
    }

    override fun initData() {
    }

    override fun lazyInitData() {
        super.lazyInitData()
        pager.load(true)
    }
}

internal const val KEY_CLASSIFICATION_ID = "classification_id"
internal const val KEY_CLASSIFICATION_NAME = "classification_name"

/**
 * 分类游戏列表的分页加载：first 为 true 时从第 1 页重来，否则接着加载下一页
 */
internal class CategoryPager(private val category: Int, private val adapter: BaseQuickAdapter<GameV2Bean, *>) {
    private var page = 1

    init {
        adapter.loadMoreModule.setOnLoadMoreListener { load(false) }
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            AppWidgetUpdater.getInstance().updateGame(bean.prdId, bean.productName)
        }
    }

    fun load(first: Boolean) {
        if (first) page = 1
        GameApiClient.fetchGameCenterList(page, PAGE_SIZE, category, "", object : ResultCallback<GameV2CenterBean> {
            override fun onResult(isSuccess: Boolean, resultData: GameV2CenterBean?, errorCode: String?, errorMsg: String?) {
                val productPage = resultData?.productPage
                if (productPage == null) {
                    adapter.loadMoreModule.loadMoreFail()
                    return
                }
                if (first) adapter.setNewInstance(productPage.records.toMutableList()) else adapter.addData(productPage.records)
                if (productPage.current < productPage.pages) {
                    page = productPage.current + 1
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}

/**
 * 分类游戏列表适配器
 */
internal class GameClassificationGameAdapter :
    BaseQuickAdapter<GameV2Bean, BaseViewHolder>(R.layout.item_game_classification_list), LoadMoreAdapter {

    override fun convert(holder: BaseViewHolder, item: GameV2Bean) {
        val binding = ItemGameClassificationListBinding.bind(holder.itemView)
        ImageLoader.loadImage(binding.ivGameIcon, item.displayIconUrl, placeHolder = R.drawable.bg_f4f4f4_c14)
        binding.tvGameName.text = item.productName
        binding.tvGameCategory.text = item.appClassifyStr
        binding.tvGameSubTitle.text = item.simpleDesc
        binding.tvGamePlayNum.text = item.formatInPlayNumber()
        binding.tvGamePoint.text = item.starScore
        // 带画像标记的用户不展示红包
        val showRedPacket = !LocalCacheStore.getInstance().hasProfileFlag()
        binding.ivRedPacket.visibility = if (showRedPacket) View.VISIBLE else View.GONE
        binding.tvGameRedPacket.visibility = if (showRedPacket) View.VISIBLE else View.GONE
        binding.tvGameRedPacket.text = item.displayIncome
    }
}
