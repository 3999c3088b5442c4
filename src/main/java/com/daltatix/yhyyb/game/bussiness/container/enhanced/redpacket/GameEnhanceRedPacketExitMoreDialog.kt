package com.daltatix.yhyyb.game.bussiness.container.enhanced.redpacket

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.container.GameExitMoreGameAdapter
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogEnhancedRedpacketExitGame1Binding
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogEnhancedRedpacketExitGame2Binding
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogEnhancedRedpacketExitGame3Binding
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogEnhancedRedpacketExitGameBinding
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.ImageLoader
import com.talratra.guang.adsource.mediatomsource.ToastHelper
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.RecommendGame
import com.talratra.guang.adsource.mediatomsource.RecommendList
import com.talratra.guang.adsource.mediatomsource.SdkPreferences
import com.talratra.guang.adsource.mediatomsource.SelectableIntention
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.TaskReward
import com.talratra.guang.adsource.mediatomsource.TypeConfig
import com.talratra.guang.adsource.mediatomsource.IntentionList
import org.json.JSONObject
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class GameEnhanceRedPacketExitMoreDialog(
    context: Context,
    private val gameRequest: MediaAdSource,
    private val curGameTaskReward: TaskReward?,
    private val currentGameLevel: Int,
    private val callback: ExitCallback
) :
    FullScreenPopupView(context) {

    interface ExitCallback {
        fun onExit()
        fun onGameClick(recommendGame: RecommendGame)
    }

    private val gameRecommendAdapter by lazy { GameExitMoreGameAdapter(R.layout.wan_game_business_item_exit_more_3) }
    private val gameIntentionAdapter by lazy { GameIntentionListAdapter() }
    private var type = 3

    companion object {

        private var weakDialog: WeakReference<BasePopupView>? = null

        /**
         * 关闭此弹框
         */
        fun dismiss() {
            if (weakDialog == null) {
                return
            }
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }

        /**
         * 打开此弹框
         * @param activity 使用此弹框时，在Activity中调用此方法，会自动在此Activity上展示此弹框
         * @param gameRequest 用来展示该页面接口信息
         */
        fun show(
            activity: Activity,
            gameRequest: MediaAdSource,
            curGameTaskReward: TaskReward? = null,
            currentGameLevel: Int,
            callback: ExitCallback
        ) {
            if (weakDialog != null) {
                dismiss()
            }
            val dialog = PopupFactory.PopupBuilder(activity)
                .setDismissOnBackPressed(false)
                .setDismissOnTouchOutside(false)
                .setPopupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .setCustomView(GameEnhanceRedPacketExitMoreDialog(activity, gameRequest, curGameTaskReward, currentGameLevel, callback))
                .show()
            dialog.show()
            weakDialog = WeakReference(dialog)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.wan_game_business_dialog_enhanced_redpacket_exit_game
    }

    override fun onCreate() {
        super.onCreate()
        hostWindow?.let { BarUtils.setNavBarVisibility(it, false) }
        val viewBinding = WanGameBusinessDialogEnhancedRedpacketExitGameBinding.bind(contentView)

        viewBinding.ivClose.setOnClickListener {
            Companion.dismiss()
            when (type) {
                1, 2 -> {
                    JSONObject().let {
                        it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                        it.put(StringHelper.fetchValue(""), if (type == 2) StringHelper.fetchValue("") else StringHelper.fetchValue(""))
                        it.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
                        it.put(StringHelper.fetchValue(""), gameRequest.sourceType)
                        EventReporter.send(StringHelper.fetchValue(""), it)
                    }
                }
            }
        }

        if (SdkPreferences.isRecommendOnly()) {
            this.gameRecommend(viewBinding)
        } else {
            MediaSourceApi.fetchExitStyle(gameRequest.sourceKey, object : MediaSourceApi.ResultCallback<TypeConfig> {
                override fun onResult(
                    success: Boolean,
                    data: TypeConfig?,
                    errorCode: String?,
                    errorMsg: String?
                ) {
                    if (!success || data == null) {
                        gameRecommend(viewBinding)
                        return
                    }

                    if (data.type == 1 && curGameTaskReward != null) {
                        gameWithdrawTips(viewBinding)
                    } else if (data.type == 2) {
                        val intentionJson = GameBusinessSdk.currentAdBridge()?.getChannelId().orEmpty()
                        val intentionList = try {
                            IntentionList.parse(JSONObject(intentionJson))
                        } catch (e: Exception) {
                            null
                        }
                        if (intentionList != null) {
                            gameIntention(viewBinding, intentionList)
                        } else {
                            gameRecommend(viewBinding)
                        }
                    } else {
                        if (data.type != 1) {
                            SdkPreferences.markRecommendOnly()
                        }
                        gameRecommend(viewBinding)
                    }
                }
            })
        }
    }

    /**
     * 用户意图
     */
    private fun gameIntention(
        binding: WanGameBusinessDialogEnhancedRedpacketExitGameBinding,
        intentionList: IntentionList
    ) {
        type = 2
        val viewBinding = WanGameBusinessDialogEnhancedRedpacketExitGame2Binding.bind(binding.vGameIntention.inflate())
        viewBinding.rvGameList.layoutManager = GridLayoutManager(context, 3)
        viewBinding.rvGameList.adapter = gameIntentionAdapter

        ClickUtils.applySingleDebouncing(viewBinding.tvConfirm) {
            val selectedItems = gameIntentionAdapter.data.filter {
                it.isSelected
            }.map { it.option }.toList()
            if (selectedItems.isEmpty()) {
                return@applySingleDebouncing
            }
            MediaSourceApi.submitIntList(selectedItems.map { it.id }, object : MediaSourceApi.ResultCallback<Boolean> {
                override fun onResult(success: Boolean, result: Boolean?, errorCode: String?, errorMsg: String?) {
                    if (success) {
                        GameBusinessSdk.currentAdBridge()?.clearCache()
                        selectedItems.forEach {
                            JSONObject().let { properties ->
                                properties.put(StringHelper.fetchValue(""), it.label)
                                properties.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                                properties.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
                                properties.put(StringHelper.fetchValue(""), gameRequest.sourceType)
                                EventReporter.send(StringHelper.fetchValue(""), properties)
                            }
                        }
                    } else {
                        ToastHelper.show(StringHelper.fetchValue("") + errorMsg)
                    }
                    callback.onExit()
                    Companion.dismiss()
                }
            })
            JSONObject().let {
                it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                it.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
                it.put(StringHelper.fetchValue(""), gameRequest.sourceType)
                EventReporter.send(StringHelper.fetchValue(""), it)
            }
        }
        gameIntentionAdapter.setOnItemClickListener { adapter, view, position ->
            val item = gameIntentionAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            item.isSelected = !item.isSelected
            gameIntentionAdapter.notifyDataSetChanged()
            refreshConfirmBtn(viewBinding)
        }
        gameIntentionAdapter.setNewInstance(mutableListOf<SelectableIntention>().apply {
            addAll(intentionList.getOptions().map { SelectableIntention(it) })
        })
        refreshConfirmBtn(viewBinding)

        JSONObject().let {
            it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            if (currentGameLevel >= 0) {
                it.put(StringHelper.fetchValue(""), currentGameLevel)
            }
            it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            it.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
            it.put(StringHelper.fetchValue(""), gameRequest.sourceType)
            EventReporter.send(StringHelper.fetchValue(""), it)
        }
    }

    /**
     * 游戏推荐
     */
    private fun gameRecommend(binding: WanGameBusinessDialogEnhancedRedpacketExitGameBinding) {
        type = 3
        val viewBinding = WanGameBusinessDialogEnhancedRedpacketExitGame1Binding.bind(binding.vGameRecommend.inflate())
        viewBinding.rvGameList.layoutManager = GridLayoutManager(context, 2)
        viewBinding.rvGameList.adapter = gameRecommendAdapter

        ImageLoader.loadImage(viewBinding.ivGameIcon, gameRequest.config?.description ?: "")
        viewBinding.tvGameName.text = gameRequest.sourceType
        if (getRecommendTips(viewBinding.tvTitle, curGameTaskReward)) {
            viewBinding.tvTitle.visibility = View.VISIBLE
            viewBinding.tvGameScore.visibility = View.INVISIBLE
            viewBinding.gameScoreRatingBar.visibility = View.INVISIBLE
        } else {
            viewBinding.tvTitle.visibility = View.INVISIBLE
            viewBinding.tvGameScore.visibility = View.VISIBLE
            viewBinding.gameScoreRatingBar.visibility = View.VISIBLE

            viewBinding.gameScoreRatingBar.updateScore(gameRequest.config?.price ?: 0.0, gameRequest.config?.extraTitle ?: "")
        }

        ClickUtils.applySingleDebouncing(viewBinding.tvExit) {
            callback.onExit()
            Companion.dismiss()
            JSONObject().let {
                it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                it.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
                it.put(StringHelper.fetchValue(""), gameRequest.sourceType)
                EventReporter.send(StringHelper.fetchValue(""), it)
            }
        }
        ClickUtils.applySingleDebouncing(viewBinding.tvShortcut) {
            callback.onExit()
            Companion.dismiss()
            JSONObject().let {
                it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                it.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
                it.put(StringHelper.fetchValue(""), gameRequest.sourceType)
                EventReporter.send(StringHelper.fetchValue(""), it)
            }
        }
        gameRecommendAdapter.setOnItemClickListener { adapter, view, position ->
            DebouncingUtils.isValid(view, 800L)
            val item = adapter.data.getOrNull(position) as? RecommendGame ?: return@setOnItemClickListener
            callback.onGameClick(item)
            Companion.dismiss()
            JSONObject().let {
                it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                it.put(StringHelper.fetchValue(""), item.game.prdId)
                it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                it.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
                it.put(StringHelper.fetchValue(""), gameRequest.sourceType)
                EventReporter.send(StringHelper.fetchValue(""), it)
            }
        }
        requestSameStyleGame()

        JSONObject().let {
            it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            if (currentGameLevel >= 0) {
                it.put(StringHelper.fetchValue(""), currentGameLevel)
            }
            it.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
            it.put(StringHelper.fetchValue(""), gameRequest.sourceType)
            EventReporter.send(StringHelper.fetchValue(""), it)
        }
    }

    /**
     * 剩余提现
     */
    private fun gameWithdrawTips(binding: WanGameBusinessDialogEnhancedRedpacketExitGameBinding) {
        type = 1
        val viewBinding = WanGameBusinessDialogEnhancedRedpacketExitGame3Binding.bind(binding.vGameWithdrawTips.inflate())

        ClickUtils.applySingleDebouncing(viewBinding.tvExit) {
            callback.onExit()
            Companion.dismiss()
            JSONObject().let {
                it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                it.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
                it.put(StringHelper.fetchValue(""), gameRequest.sourceType)
                EventReporter.send(StringHelper.fetchValue(""), it)
            }
        }
        ClickUtils.applySingleDebouncing(viewBinding.tvCancel) {
            Companion.dismiss()
            JSONObject().let {
                it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                it.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
                it.put(StringHelper.fetchValue(""), gameRequest.sourceType)
                EventReporter.send(StringHelper.fetchValue(""), it)
            }
        }
        viewBinding.tvTips.text = (curGameTaskReward?.let { getWithdrawTips(it) } ?: "") + StringHelper.fetchValue("")

        JSONObject().let {
            it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            if (currentGameLevel >= 0) {
                it.put(StringHelper.fetchValue(""), currentGameLevel)
            }
            it.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            it.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
            it.put(StringHelper.fetchValue(""), gameRequest.sourceType)
            EventReporter.send(StringHelper.fetchValue(""), it)
        }
    }

    private fun getRecommendTips(tvTitle: TextView, taskReward: TaskReward?): Boolean {
        if (taskReward == null) {
            return false
        }
        val detail = taskReward.getDetail() ?: return false
        when (taskReward.getMode()) {
            1 -> {
                val totalIndex = detail.getTotal()
                val currentIndex = taskReward.getCurrentIndex()
                val levelMax = taskReward.getThreshold()
                val skipped = taskReward.getSkipped()
                if (currentIndex == totalIndex - 1) {
                    SpanUtils.with(tvTitle)
                        .append(StringHelper.fetchValue("")).setForegroundColor(Color.parseColor(StringHelper.fetchValue("")))
                        .append(StringHelper.fetchValue("")).setForegroundColor(Color.parseColor(StringHelper.fetchValue("")))
                        .append(StringHelper.fetchValue(""))
                        .create()
                    return true
                }
                if (currentIndex == levelMax) {
                    SpanUtils.with(tvTitle)
                        .append(StringHelper.fetchValue("")).setForegroundColor(Color.parseColor(StringHelper.fetchValue("")))
                        .append(
                            (totalIndex - skipped).toString()
                        ).setForegroundColor(Color.parseColor(StringHelper.fetchValue("")))
                        .append(StringHelper.fetchValue(""))
                        .create()
                    return true
                }
                SpanUtils.with(tvTitle)
                    .append(StringHelper.fetchValue("")).setForegroundColor(Color.parseColor(StringHelper.fetchValue("")))
                    .append(
                        (totalIndex - currentIndex - skipped).toString()
                    ).setForegroundColor(Color.parseColor(StringHelper.fetchValue("")))
                    .append(StringHelper.fetchValue(""))
                    .create()
                return true
            }
            2 -> {
                tvTitle.text = detail.getTitle() + StringHelper.fetchValue("")
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun getWithdrawTips(taskReward: TaskReward): String {
        val detail = taskReward.getDetail() ?: return ""
        when (taskReward.getMode()) {
            1 -> {
                val totalIndex = detail.getTotal()
                val currentIndex = taskReward.getCurrentIndex()
                val levelMax = taskReward.getThreshold()
                val skipped = taskReward.getSkipped()
                return if (currentIndex == totalIndex - 1) {
                    StringHelper.fetchValue("")
                } else if (currentIndex == levelMax) {
                    StringHelper.fetchValue("") + (totalIndex - skipped) + "关"
                } else {
                    StringHelper.fetchValue("") + (totalIndex - currentIndex - skipped) + "关"
                }
            }
            2 -> {
                return detail.getTitle()
            }
            else -> {
                return ""
            }
        }
    }

    private fun refreshConfirmBtn(binding: WanGameBusinessDialogEnhancedRedpacketExitGame2Binding) {
        gameIntentionAdapter.data.firstOrNull { it.isSelected }?.let {
            binding.tvConfirm.isEnabled = true
            binding.tvConfirm.setTextColor(Color.parseColor(StringHelper.fetchValue("")))
        } ?: kotlin.run {
            binding.tvConfirm.isEnabled = false
            binding.tvConfirm.setTextColor(Color.parseColor(StringHelper.fetchValue("")))
        }
    }

    private fun requestSameStyleGame() {
        MediaSourceApi.fetchSameStyleGames(gameRequest.sourceKey, object : MediaSourceApi.ResultCallback<RecommendList> {
            override fun onResult(
                success: Boolean,
                result: RecommendList?,
                errorCode: String?,
                errorMsg: String?
            ) {
                if (isDismiss) {
                    return
                }
                gameRecommendAdapter.setNewInstance(mutableListOf<RecommendGame>().apply {
                    addAll(result?.games ?: emptyList())
                })
                result?.games?.forEach {
                    JSONObject().let { properties ->
                        properties.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                        properties.put(StringHelper.fetchValue(""), it.game.prdId)
                        properties.put(StringHelper.fetchValue(""), gameRequest.sourceKey)
                        properties.put(StringHelper.fetchValue(""), gameRequest.sourceType)
                        properties.put(StringHelper.fetchValue(""), it.getSourceTag())
                        properties.put(StringHelper.fetchValue(""), it.getSourceLabel())
                        EventReporter.send(StringHelper.fetchValue(""), properties)
                    }
                }
            }
        })
    }
}
