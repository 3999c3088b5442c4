package com.daltatix.yhyyb.home.tiktok

import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.SignInRequest
import com.talratra.guang.adsource.mediatomsource.StringDecoder

class CoverActionHandler(private val fragment: TiktokFragment) : TiktokCoverVideoPlayer.ActionCallback {

    /**
     * 点赞或取消点赞
     */
    override fun onLikeClick(tiktokBean: SignInRequest, position: Int) {
        fragment.getTiktokViewModel().tiktokLikeOrCancel(tiktokBean, position)

        val trackDetail = EventReporter.EventBuilder(StringDecoder.fetchValue(""))
            .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
            .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
            .putInt(StringDecoder.fetchValue(""), tiktokBean.position)
        tiktokBean.gameBean?.let {
            trackDetail.putString(StringDecoder.fetchValue(""), it.prdId)
                .putString(StringDecoder.fetchValue(""), it.productName)
                .putInt(StringDecoder.fetchValue(""), it.iconPictureId)
                .putString(StringDecoder.fetchValue(""), it.iconPictureName)
        }
        trackDetail.send()
    }

    /**
     * 点击游戏
     */
    override fun onGamePlayClick(tiktokBean: SignInRequest, position: Int) {
        tiktokBean.gameBean?.let {
            AppWidgetUpdater.instance().update(it.prdId, it.productName)
        }

        val trackDetail = EventReporter.EventBuilder(StringDecoder.fetchValue(""))
            .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
            .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
            .putInt(StringDecoder.fetchValue(""), tiktokBean.position)
        tiktokBean.gameBean?.let {
            trackDetail.putString(StringDecoder.fetchValue(""), it.prdId)
                .putString(StringDecoder.fetchValue(""), it.productName)
                .putInt(StringDecoder.fetchValue(""), it.iconPictureId)
                .putString(StringDecoder.fetchValue(""), it.iconPictureName)
        }
        trackDetail.send()
    }

    /**
     * 点击分享
     */
    override fun onShareClick(tiktokBean: SignInRequest, position: Int) {
        fragment.context?.let { TiktokShareDialog.showDialog(it, tiktokBean) }

        val trackDetail = EventReporter.EventBuilder(StringDecoder.fetchValue(""))
            .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
            .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
            .putInt(StringDecoder.fetchValue(""), tiktokBean.position)
        tiktokBean.gameBean?.let {
            trackDetail.putString(StringDecoder.fetchValue(""), it.prdId)
                .putString(StringDecoder.fetchValue(""), it.productName)
                .putInt(StringDecoder.fetchValue(""), it.iconPictureId)
                .putString(StringDecoder.fetchValue(""), it.iconPictureName)
        }
        trackDetail.send()
    }

    /**
     * 反馈
     */
    override fun onTipsClick(tiktokBean: SignInRequest, position: Int) {
        fragment.context?.let { TiktokFeedbackDialog.show(it) }

        val trackDetail = EventReporter.EventBuilder(StringDecoder.fetchValue(""))
            .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
            .putString(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""))
            .putInt(StringDecoder.fetchValue(""), tiktokBean.position)
        tiktokBean.gameBean?.let {
            trackDetail.putString(StringDecoder.fetchValue(""), it.prdId)
                .putString(StringDecoder.fetchValue(""), it.productName)
                .putInt(StringDecoder.fetchValue(""), it.iconPictureId)
                .putString(StringDecoder.fetchValue(""), it.iconPictureName)
        }
        trackDetail.send()
    }
}
