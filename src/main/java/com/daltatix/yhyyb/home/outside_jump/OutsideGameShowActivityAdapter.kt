package com.daltatix.yhyyb.home.outside_jump

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemOutsideJumpShowActivityBannerBinding
import com.talratra.guang.adsource.mediatomsource.GameItem
import com.talratra.guang.adsource.mediatomsource.ImageLoader
import com.youth.banner.adapter.BannerAdapter

class OutsideGameShowActivityAdapter(data: List<GameItem>) :
    BannerAdapter<GameItem, OutsideGameShowActivityAdapter.ViewHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_outside_jump_show_activity_banner, parent, false)
        )
    }

    override fun onBindView(holder: ViewHolder?, data: GameItem?, position: Int, size: Int) {
        holder?.binding?.let { viewBinding ->
            data?.let {
                ImageLoader.loadImage(viewBinding.ivBanner, data.game.bannerUrl)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemOutsideJumpShowActivityBannerBinding.bind(itemView)
    }
}
