package com.daltatix.yhyyb.game.bussiness.container

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogExitMoreBinding
import com.talratra.guang.adsource.mediatomsource.GameItem
import com.talratra.guang.adsource.mediatomsource.GameListResult
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.StringHelper
import org.json.JSONObject
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class GameExitMoreDialog(
    context: Context,
    private val gameRequest: MediaAdSource,
    private val nextTaskReward4Shortcut: String,
    private val currentGameLevel: Int,
    private val callback: ExitCallback
) : CenterPopupView(context) {

    private val adapter by lazy { GameExitMoreGameAdapter(R.layout.wan_game_business_item_exit_more_3) }
    private var binding: WanGameBusinessDialogExitMoreBinding? = null

    interface ExitCallback {
        fun onExitClick()
        fun onShortcutClick(shortcut: String)
        fun onGameClick(game: GameItem)
    }

    override fun doAfterShow() {
        super.doAfterShow()
        val extra = JSONObject().apply {
            put(StringHelper.decode(""), StringHelper.decode(""))
            if (currentGameLevel >= 0) {
                put(StringHelper.decode(""), currentGameLevel)
            }
            put(StringHelper.decode(""), gameRequest.sourceKey)
            put(StringHelper.decode(""), gameRequest.sourceType)

        }
        EventReporter.send(StringHelper.decode(""), extra)
    }

    override fun getImplLayoutId(): Int = R.layout.wan_game_business_dialog_exit_more

    override fun onCreate() {
        super.onCreate()
        binding = WanGameBusinessDialogExitMoreBinding.bind(contentView)
        (context as? Activity)?.window?.run {
            BarUtils.setNavBarVisibility(this, false)
        }

        binding?.rvGameList?.layoutManager = GridLayoutManager(context, 2)
        binding?.rvGameList?.adapter = adapter

        binding?.ivClose?.setOnClickListener {
            dismissWeakDialog()
        }

        binding?.ivGameIcon?.let { icon ->
            Glide.with(context)
                .load(gameRequest.config?.description ?: "")
                .into(icon)
        }

        binding?.tvGameName?.let { name ->
            name.text = gameRequest.sourceType
        }

        binding?.gameScoreRatingBar?.let { scoreRatingBar ->
            scoreRatingBar.updateScore(
                gameRequest.config?.price ?: 0.0,
                gameRequest.config?.extraTitle ?: ("")
            )
        }

        binding?.tvExit?.setOnClickListener {
            callback.onExitClick()
            dismissWeakDialog()
            val extra = JSONObject().apply {
                put(StringHelper.decode(""), StringHelper.decode(""))
                put(StringHelper.decode(""), StringHelper.decode(""))
                put(StringHelper.decode(""), gameRequest.sourceKey)
                put(StringHelper.decode(""), gameRequest.sourceType)
            }
            EventReporter.send(StringHelper.decode(""), extra)
        }

        binding?.tvShortcut?.setOnClickListener {
            callback.onShortcutClick(nextTaskReward4Shortcut)
            dismissWeakDialog()
            val extra = JSONObject().apply {
                put(StringHelper.decode(""), StringHelper.decode(""))
                put(StringHelper.decode(""), StringHelper.decode(""))
                put(StringHelper.decode(""), gameRequest.sourceKey)
                put(StringHelper.decode(""), gameRequest.sourceType)
            }
            EventReporter.send(StringHelper.decode(""), extra)
        }

        adapter.setOnItemClickListener { quickAdapter, _, position ->
            val game = quickAdapter.data.getOrNull(position) as? GameItem ?: return@setOnItemClickListener
            callback.onGameClick(game)
            dismissWeakDialog()
            val extra = JSONObject().apply {
                put(StringHelper.decode(""), StringHelper.decode(""))
                put(StringHelper.decode(""), game.game.name)
                put(StringHelper.decode(""), StringHelper.decode(""))
                put(StringHelper.decode(""), gameRequest.sourceKey)
                put(StringHelper.decode(""), gameRequest.sourceType)
            }
            EventReporter.send(StringHelper.decode(""), extra)
        }

        requestSameStyleGame()

    }

    // Loads games of the same style and reports each one that is shown
    private fun requestSameStyleGame() {
        MediaSourceApi.fetchSameStyleGames(gameRequest.sourceKey, object :
            MediaSourceApi.ResultCallback<GameListResult> {
            override fun onResult(
                success: Boolean,
                result: GameListResult?,
                errorCode: String?,
                errorMessage: String?
            ) {
                if (isDismiss) return
                adapter.setNewInstance(ArrayList<GameItem>().apply {
                    addAll(result?.games.orEmpty())
                })
                result?.games?.forEach { game ->
                    val extra = JSONObject().apply {
                        put(StringHelper.decode(""), StringHelper.decode(""))
                        put(StringHelper.decode(""), game.game.name)
                        put(StringHelper.decode(""), gameRequest.sourceKey)
                        put(StringHelper.decode(""), gameRequest.sourceType)
                        put(StringHelper.decode(""), game.game.gameId)
                        put(StringHelper.decode(""), game.game.packageName)
                    }
                    EventReporter.send(StringHelper.decode(""), extra)
                }
            }
        })
    }

    companion object {
        private var weakDialog: WeakReference<BasePopupView>? = null

        fun show(
            activity: Activity,
            gameRequest: MediaAdSource,
            reward4Shortcut: String,
            gameLevel: Int,
            callback: ExitCallback
        ) {
            if (weakDialog != null) {
                dismissWeakDialog()
            }
            val dialog = PopupFactory.PopupBuilder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    GameExitMoreDialog(
                        activity,
                        gameRequest,
                        reward4Shortcut,
                        gameLevel,
                        callback
                    )
                )
                .show()
            dialog.show()
            weakDialog = WeakReference(dialog)
        }

        fun dismissWeakDialog() {
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }
    }
}
