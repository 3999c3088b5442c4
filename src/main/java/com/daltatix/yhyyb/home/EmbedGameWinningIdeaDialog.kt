package com.daltatix.yhyyb.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogEmbedGameWinningIdeaBinding
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.AppWidgetUpdater
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.ImageLoader2
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class EmbedGameWinningIdeaDialog(
    context: Context,
    private val gameAppId: String,
    private val gameName: String
) : CenterPopupView(context) {

    companion object {
        // 弱引用缓存
        private var weakDialog: WeakReference<BasePopupView>? = null

        /** 清掉已关闭（或随页面销毁）的弹窗引用，免得 isShowing/show 被旧引用卡住；可重复调用 */
        fun preload() {
            if (weakDialog?.get()?.isDismiss != false) weakDialog = null
        }

        /**
         * 关闭弹窗
         *
         */
        fun dismissCurrent() {
            if (weakDialog == null) {
                return
            }
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }


        /**
         * 展示弹窗
         *
         */
        fun show28(context: Context, gameAppId: String, gameName: String) {
            if (weakDialog != null) {
                // 如果之前弹窗没有关闭，进行关闭
                dismissCurrent()
            }
            weakDialog =
                WeakReference(
                    PopupFactory.PopupBuilder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).shadowBgColor(
                        Color.parseColor(
                            StringHelper.fetchValue(
                                ""
                            )
                        )
                    )
                        .asCustom(
                            EmbedGameWinningIdeaDialog(
                                context, gameAppId, gameName
                            )
                        ).show()
                )
        }

    }

    override fun doAfterShow() {
        super.doAfterShow()
        EventReporter.event(StringHelper.fetchValue("")).putString(
            StringHelper.fetchValue(""),
            StringHelper.fetchValue("")
        ).putString(StringHelper.fetchValue(""), gameAppId)
            .putString(StringHelper.fetchValue(""), gameName).send()
    }

    override fun getImplLayoutId() = R.layout.dialog_embed_game_winning_idea

    override fun onCreate() {
        super.onCreate()
        val bind = DialogEmbedGameWinningIdeaBinding.bind(contentView)
        // 加载图片
        val url =
            StringHelper.fetchValue("") + gameAppId + StringHelper.fetchValue(
                ""
            )
        ImageLoader2.loadImage(bind.iv1, url)

        bind.ivClose.setOnClickListener {
            dismissCurrent()
        }

        ClickUtils.applySingleDebouncing(bind.iv1) {
            EventReporter.track(
                StringHelper.fetchValue("") + gameAppId + StringHelper.fetchValue(
                    ""
                ) + gameName
            )
            AppWidgetUpdater.getInstance().update(gameAppId, gameName)
            dismissCurrent()
            val eventName = StringHelper.fetchValue("")
            EventReporter.event(eventName).putString(
                StringHelper.fetchValue(""), StringHelper.fetchValue(
                    ""
                )
            )
                .putString(
                    StringHelper.fetchValue(""), StringHelper.fetchValue(
                        ""
                    )
                )
                .putString(StringHelper.fetchValue(""), gameAppId)
                .putString(StringHelper.fetchValue(""), gameName)
                .send()
        }
        AdRewardManager.getInstance().markAdBlocked()
    }
}
