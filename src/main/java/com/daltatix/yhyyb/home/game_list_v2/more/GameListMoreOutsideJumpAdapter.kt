package com.daltatix.yhyyb.home.game_list_v2.more

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.databinding.ItemGameListV2MoreStyleOutsideJumpBinding
import com.talratra.guang.adsource.mediatomsource.DeviceInfo
import com.talratra.guang.adsource.mediatomsource.ImageLoader2
import com.talratra.guang.adsource.mediatomsource.LoadMoreAdapter
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GameListMoreOutsideJumpAdapter : BaseQuickAdapter<GameV2Bean, BaseViewHolder>(
    R.layout.item_game_list_v2_more_style_outside_jump
), LoadMoreAdapter {

    override fun convert(holder: BaseViewHolder, item: GameV2Bean) {
        val binding = ItemGameListV2MoreStyleOutsideJumpBinding.bind(holder.itemView)
        ImageLoader2.loadImage(
            imageView = binding.ivGameIcon,
            url = item.displayIconUrl,
            placeHolder = R.drawable.bg_f4f4f4_c14,
        )
        binding.tvGameName.text = item.productName
        binding.tvGameCategory.text = item.appClassifyStrPlaceHolder()
        binding.tvGameSubTitle.text = item.simpleDesc
        binding.tvGamePlayNum.text = item.formatInPlayNumber() + StringHelper.fetchValue("")
        binding.tvGameRedPacket.text = item.displayIncome + StringHelper.fetchValue("")

        if (item.isActivate) {
            binding.tvRewardTips.text = "${item.unclaimedMoney}" + StringHelper.fetchValue("")
            binding.tvRewardTips.visibility = View.VISIBLE
            binding.ivRewardCard.visibility = View.GONE
            binding.tvGameRedPacket.visibility = View.GONE
        } else {
            binding.tvRewardTips.text = ""
            binding.tvRewardTips.visibility = View.GONE
            binding.ivRewardCard.visibility = View.VISIBLE
            binding.tvGameRedPacket.visibility = View.VISIBLE
        }

        val alreadyInstall =
            DeviceInfo.isAppInstalled(AdSdk.application, item.packageName)
        val buttonStr = if (item.isActivate || alreadyInstall) {
            StringHelper.fetchValue("")

        } else {
            StringHelper.fetchValue("")

        }
        binding.tvGo.text = buttonStr
    }

}
