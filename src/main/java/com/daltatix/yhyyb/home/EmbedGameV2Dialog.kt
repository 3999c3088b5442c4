package com.daltatix.yhyyb.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.LastGameDetail
import com.daltatix.yhyyb.databinding.DialogEmbedGameV2Binding
import com.daltatix.yhyyb.databinding.ItemGameBinding
import com.daltatix.yhyyb.databinding.ItemGameTiktokBinding
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.ImageLoader2
import com.talratra.guang.adsource.mediatomsource.PopupAnimator
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.ScaleAlphaAnimator
import com.talratra.guang.adsource.mediatomsource.StringHelper

import java.lang.ref.WeakReference
import kotlin.math.abs

@SuppressLint("ViewConstructor")
public class EmbedGameV2Dialog(
    context: Context,
    private val lastGameDetail: LastGameDetail,
    private val videoMode: Boolean,
    private val callback: EmbedGameCallback
) : FullScreenPopupView(context) {

    private var binding: DialogEmbedGameV2Binding? = null

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_embed_game_v2
    }

    private fun bindGame(binding: ItemGameBinding) {
        binding.itemGameImg.visibility = View.VISIBLE
        binding.itemGameVideo.visibility = View.GONE
        binding.itemGameVideoVoice.visibility = View.GONE

        val coverImg = lastGameDetail.coverUrl
        val options = RequestOptions()
        options.transform(CenterCrop())
        ImageLoader2.loadImage(
            binding.itemGameImg,
            coverImg,
            options,
            R.mipmap.item_loading,
            R.mipmap.item_load_fail
        )
        //游戏名称
        binding.itemNameText.text = lastGameDetail.productName
        //游戏分类
        binding.itemColumnText.text = lastGameDetail.listPageClassifyStr
        //游戏金额
        binding.itemAmountText.text =
            String.format(StringHelper.fetchValue(""), lastGameDetail.taskCountMoney)
        //游戏描述
        binding.itemCommentText.text = lastGameDetail.simpleDesc
        //游戏人数
        binding.itemPersonText.text = lastGameDetail.inPlayNumberStr

        val randomHeadUrls = lastGameDetail.randomHeadUrls
        if (randomHeadUrls.isNotEmpty()) {
            //玩家头像
            val headImg0 = randomHeadUrls[0]
            loadHeadImg(headImg0, binding.itemHeadImg1)

            val headImg1 = randomHeadUrls[0]
            loadHeadImg(headImg1, binding.itemHeadImg1)

            val headImg2 = randomHeadUrls[1 % randomHeadUrls.size]
            loadHeadImg(headImg2, binding.itemHeadImg2)

            val headImg3 = randomHeadUrls[2 % randomHeadUrls.size]
            loadHeadImg(headImg3, binding.itemHeadImg3)

            val headImg4 = randomHeadUrls[3 % randomHeadUrls.size]
            loadHeadImg(headImg4, binding.itemHeadImg4)
        }
    }

    private fun bindGame2Tiktok(binding: ItemGameTiktokBinding) {
        binding.itemGameImg.visibility = View.VISIBLE
        binding.itemGameVideo.visibility = View.GONE
        binding.itemGameVideoVoice.visibility = View.GONE

        val coverImg = lastGameDetail.coverUrl
        val options = RequestOptions()
        options.centerCrop()
        ImageLoader2.loadImage(
            binding.itemGameImg,
            coverImg,
            options,
            R.mipmap.item_loading,
            R.mipmap.item_load_fail
        )
        //游戏名称
        binding.itemNameText.text = lastGameDetail.productName
        //游戏分类
        binding.itemColumnText.text = lastGameDetail.listPageClassifyStr + StringHelper.fetchValue("")
        //游戏金额
        binding.itemAmountText.text =
            String.format(StringHelper.fetchValue(""), lastGameDetail.taskCountMoney)
        //游戏描述
        binding.itemCommentText.text = lastGameDetail.simpleDesc
        //游戏人数
        binding.itemPersonText.text = lastGameDetail.inPlayNumberStr

        val randomHeadUrls = lastGameDetail.randomHeadUrls
        binding.gameScoreRatingBar.updateScore(lastGameDetail.star, lastGameDetail.starScore)
        if (randomHeadUrls.isNotEmpty()) {
            //玩家头像
            val headImg0 = randomHeadUrls[0]
            loadHeadImg(headImg0, binding.itemHeadImg1)

            val headImg1 = randomHeadUrls[0]
            loadHeadImg(headImg1, binding.itemHeadImg1)

            val headImg2 = randomHeadUrls[1 % randomHeadUrls.size]
            loadHeadImg(headImg2, binding.itemHeadImg2)

            val headImg3 = randomHeadUrls[2 % randomHeadUrls.size]
            loadHeadImg(headImg3, binding.itemHeadImg3)

            val headImg4 = randomHeadUrls[3 % randomHeadUrls.size]
            loadHeadImg(headImg4, binding.itemHeadImg4)
        }
    }

    private fun loadHeadImg(imgUrl: String, imageView: ImageView) {
        ImageLoader2.loadHeadImage(
            imageView,
            imgUrl,
            null,
            R.mipmap.default_head,
            R.mipmap.default_head
        )
    }

    public override fun doAfterShow() {
        super.doAfterShow()
        if (videoMode) {
            EventReporter
                .event(StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), lastGameDetail.prdId)
                .putString(StringHelper.fetchValue(""), lastGameDetail.productName)
                .send()
        } else {
            val target = EventReporter
                .event(StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), lastGameDetail.prdId)
                .putString(StringHelper.fetchValue(""), lastGameDetail.productName)
            if (lastGameDetail.activeStatus == 1) {
                target.putInt(StringHelper.fetchValue(""), lastGameDetail.currentRank)
                target.putInt(StringHelper.fetchValue(""), lastGameDetail.currentCheckPoint)
            }
            target.send()
        }
    }

    public override fun getPopupAnimator(): PopupAnimator {
        return ScaleAlphaAnimator(
            getPopupContentView(),
            getAnimationDuration(),
            PopupAnimation.ScaleAlphaFromCenter
        )
    }

    public override fun onCreate() {
        super.onCreate()
        val binding = DialogEmbedGameV2Binding.bind(contentView)
        ClickUtils.applySingleDebouncing(binding.tvPlayMore, 500L) {
            Companion.dismiss()
            if (videoMode) {
                EventReporter.event(StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), lastGameDetail.prdId)
                    .putString(
                        StringHelper.fetchValue(""),
                        lastGameDetail.productName
                    ).send()
            } else {
                EventReporter.event(StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    .send()
            }
            callback.onPlayMore()
        }
        ClickUtils.applySingleDebouncing(binding.tvContinueGame, 500L) {
            val prdId = lastGameDetail.prdId
            val productName = lastGameDetail.productName
            EventReporter.track(StringHelper.fetchValue("") + prdId + StringHelper.fetchValue("") + productName)
            AppWidgetUpdater.getInstance().updateGame(prdId, productName)
            Companion.dismiss()
            if (videoMode) {
                EventReporter.event(StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), lastGameDetail.prdId)
                    .putString(StringHelper.fetchValue(""), lastGameDetail.productName).send()
            } else {
                EventReporter.event(StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                    .putString(StringHelper.fetchValue(""), lastGameDetail.prdId)
                    .putString(StringHelper.fetchValue(""), lastGameDetail.productName).send()
            }

        }

        if (videoMode) {
            ItemGameTiktokBinding.bind(binding.guideItemGameTiktok.inflate()).apply {
                bindGame2Tiktok(this)
            }
            binding.flBackground.setBackgroundResource(R.mipmap.img_embed_game_tiktok_video)
            binding.tvPlayMore.text = StringHelper.fetchValue("")
            binding.tvContinueGame.text = StringHelper.fetchValue("")
            binding.clRank.visibility = View.GONE
        } else {
            ItemGameBinding.bind(binding.guideItemGame.inflate()).apply {
                bindGame(this)
            }
            binding.flBackground.setBackgroundResource(R.mipmap.img_embed_game_second_launch_2)
            binding.tvPlayMore.text = StringHelper.fetchValue("")
            binding.tvContinueGame.text = StringHelper.fetchValue("")
            when (lastGameDetail.activeStatus) {
                1 -> {
                    binding.clRank.visibility = View.VISIBLE
                    if (lastGameDetail.rankOffset < 0) {
                        binding.ivRankBg.setBackgroundResource(R.drawable.bg_ff7300_ffb200_c8)
                        SpanUtils.with(binding.tvRankMessage)
                            .append(StringHelper.fetchValue(""))
                            .setForegroundColor(Color.WHITE)
                            .setFontSize(16, true)
                            .append(abs(lastGameDetail.rankOffset).toString())
                            .setForegroundColor(Color.parseColor(StringHelper.fetchValue("")))
                            .setFontSize(22, true)
                            .append(StringHelper.fetchValue(""))
                            .setFontSize(16, true)
                            .create()
                        binding.tvRankMessage.textSize = 12f
                        binding.ivRankDown.visibility = View.VISIBLE
                    } else {
                        binding.ivRankBg.setBackgroundResource(R.mipmap.img_embed_game_second_launch_fireworks)
                        binding.tvRankMessage.text = StringHelper.fetchValue("")
                    }
                }
                2 -> {
                    binding.clRank.visibility = View.VISIBLE
                    binding.ivRankBg.setBackgroundResource(R.mipmap.img_embed_game_second_launch_fireworks)
                    binding.tvRankMessage.text = StringHelper.fetchValue("")
                }
                else -> {
                    binding.clRank.visibility = View.GONE
                }
            }
        }
        this.binding = binding
    }

    interface EmbedGameCallback {
        fun onPlayMore()
    }

    companion object {
        private var weakDialog: WeakReference<BasePopupView>? = null

        /** 清掉已关闭（或随页面销毁）的弹窗引用，免得 isShowing/show 被旧引用卡住；可重复调用 */
        fun preload() {
            if (weakDialog?.get()?.isDismiss != false) weakDialog = null
        }

        fun dismiss() {
            if (weakDialog == null) {
                return
            }
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }

        fun show(context: Context, detail: LastGameDetail, videoMode: Boolean, callback: EmbedGameCallback) {
            if (weakDialog != null) {
                dismiss()
            }
            val dialog = PopupFactory.PopupBuilder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(EmbedGameV2Dialog(context, detail, videoMode, callback))
                .show()
            weakDialog = WeakReference(dialog)
        }
    }
}
