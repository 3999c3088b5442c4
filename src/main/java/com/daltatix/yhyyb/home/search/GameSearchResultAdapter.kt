package com.daltatix.yhyyb.home.search

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemGameSearchResultListBinding
import com.talratra.guang.adsource.mediatomsource.ImageLoader
import com.talratra.guang.adsource.mediatomsource.LoadMoreAdapter
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.MultiItemEntry
import com.talratra.guang.adsource.mediatomsource.SearchResultItem2
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 游戏搜索列表-搜索结果列表适配器
 */
class GameSearchResultAdapter : BaseMultiItemQuickAdapter<MultiItemEntry, BaseViewHolder>(), LoadMoreAdapter {

    init {
        addItemType(0, R.layout.item_game_search_result_list)
        addItemType(1, R.layout.item_game_classification_list_divider)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntry) {
        // 分割线类型无需绑定数据
        if (holder.itemViewType != 1) {
            val bean = item as? SearchResultItem2 ?: return
            val binding = ItemGameSearchResultListBinding.bind(holder.itemView)
            // 显示游戏图标
            ImageLoader.loadImage(binding.ivGameIcon, bean.game.displayIconUrl, placeHolder = R.drawable.bg_f4f4f4_c14)
            // 显示游戏名称
            binding.tvGameName.text = bean.game.productName
            // 显示游戏评分
            binding.gameScoreRatingBar.updateScore(bean.game.star, bean.game.starScore)
            // 显示游戏简单描述
            binding.tvGameSubTitle.text = bean.game.simpleDesc
            // 游戏热度
            binding.tvGamePlayNum.text = bean.game.formatInPlayNumber() + StringHelper.fetchValue("")
            // 判断有无红包标签
            if (LocalCacheStore.getInstance().hasProfileFlag()) {
                binding.ivRedPacket.visibility = View.GONE
                binding.tvGameRedPacket.visibility = View.GONE
            } else {
                binding.ivRedPacket.visibility = View.VISIBLE
                binding.tvGameRedPacket.visibility = View.VISIBLE
                binding.tvGameRedPacket.text = bean.game.displayIncome + StringHelper.fetchValue("")
            }
        }
    }
}
