/*
 * Binds each SignInRequest in the feed to a row holding a cover video player. convert configures
 * the player from the item's video URL through VideoPlayerBuilder, then gives it the screen's
 * ActionCallback and the item itself. The attach and detach overrides only defer to the base
 * adapter.
 */
package com.daltatix.yhyyb.home.tiktok

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.talratra.guang.adsource.mediatomsource.LoadMoreAdapter
import com.talratra.guang.adsource.mediatomsource.SignInRequest
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.VideoPlayerBuilder

class TiktokListAdapter(
    private val callback: TiktokCoverVideoPlayer.ActionCallback
) :
    BaseQuickAdapter<SignInRequest, BaseViewHolder>(R.layout.item_tiktok_list), LoadMoreAdapter {

    companion object {
        /**
         * Every player built by this adapter gets this same tag, resolved once when the companion
         * is first used.
         */
        private val TAG = StringDecoder.fetchValue("Yl5dQ1dSflxLQnZSVkhNV0c=")
    }

    override fun convert(holder: BaseViewHolder, item: SignInRequest) {
        // With getViewOrNull, a row whose layout lacks the player view binds nothing instead of
        // throwing.
        val videoPlayer = holder.getViewOrNull<TiktokCoverVideoPlayer>(R.id.videoPlayer)
        if (videoPlayer != null) {
            VideoPlayerBuilder()
                .setLooping(false) // 视频是否循环
                .setUrl(item.videoUrl)
                .setTitle("") // 视频标题
                .setNeedLockFull(true)
                .setTag(TAG)
                .setAutoPlay(true) // 自动播放
                .setShowFullAnimation(true) // 全屏动画效果
                .setNeedShowWifiTip(false) // 是否显示wifi提示
                .setIsTouchWiget(true) // 触摸动作的方式
                .setPlayPosition(holder.layoutPosition) // 播放位置
                .setCache(true) // 是否开启缓存
                .setVideoAllCallBack(PlayerEventAdapter())
                .into(videoPlayer)

            // The callback and cover item are set after into() has configured the player for this
            // row's URL.
            videoPlayer.callback = callback
            videoPlayer.bindCoverItem(item, holder.layoutPosition)
        }

    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)

    }


}
