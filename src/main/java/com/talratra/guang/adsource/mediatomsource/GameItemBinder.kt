package com.talratra.guang.adsource.mediatomsource

import android.view.View
import android.widget.MediaController
import com.daltatix.yhyyb.databinding.ItemGameBinding

/**
 * 旧版首页游戏卡片（item_game）的绑定：可试玩且正在播放的卡片显示视频，否则显示封面
 */
object GameItemBinder {

    @JvmStatic
    fun bindItem(
        position: Int,
        binding: ItemGameBinding,
        bean: GameInfoBean,
        mediaController: MediaController,
        onClick: View.OnClickListener?
    ) {
        val play = bean.canPlay && bean.playing
        binding.itemGameImg.visibility = if (play) View.GONE else View.VISIBLE
        binding.itemGameVideo.visibility = if (play) View.VISIBLE else View.GONE
        binding.itemGameVideoVoice.visibility = if (play) View.VISIBLE else View.GONE
        binding.itemGameVideo.setMediaController(mediaController)
        if (play) {
            binding.itemGameVideo.start()
        } else {
            binding.itemGameVideo.stopPlayback()
        }
        binding.root.tag = position
        binding.root.setOnClickListener(onClick)
    }

    /** 引导弹窗里的示例卡片 */
    @JvmStatic
    fun bindGuideItem(binding: ItemGameBinding, bean: GameInfoBean, mediaController: MediaController) {
        bindItem(-1, binding, bean, mediaController, null)
    }
}
