package com.daltatix.yhyyb.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogGameIntentionBinding
import com.talratra.guang.adsource.mediatomsource.ConfigBean
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameItem
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.SelectableGame
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class GameIntentionDialog(
    context: Context,
    private val likeGameClassifyBean: ConfigBean,
    val callback: GameIntentionCallback
) : FullScreenPopupView(context) {

    interface GameIntentionCallback {
        fun onConfirm(selected: List<ConfigBean.Classify>)
        fun onCancel()
    }

    private val adapter = GameIntentionListAdapter()

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_game_intention
    }

    public override fun doAfterShow() {
        super.doAfterShow()
        EventReporter.event(StringHelper.decode(""))
            .putString(StringHelper.decode(""), StringHelper.decode(""))
            .send()
    }

    public override fun onCreate() {
        super.onCreate()
        val binding = DialogGameIntentionBinding.bind(contentView)
        binding.rvGameList.layoutManager = GridLayoutManager(context, 3)
        binding.rvGameList.adapter = adapter
        // 确定
        ClickUtils.applySingleDebouncing(binding.tvConfirm) {
            val selected = adapter.data.filter { it.isSelected }.map { it.game }
            if (selected.isEmpty()) {
                return@applySingleDebouncing
            }
            callback.onConfirm(selected)
            dismissDialog()
            EventReporter.event(StringHelper.decode(""))
                .putString(StringHelper.decode(""), StringHelper.decode(""))
                .putString(StringHelper.decode(""), StringHelper.decode(""))
                .send()
        }
        // 取消
        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            callback.onCancel()
            dismissDialog()
            EventReporter.event(StringHelper.decode(""))
                .putString(StringHelper.decode(""), StringHelper.decode(""))
                .putString(StringHelper.decode(""), StringHelper.decode(""))
                .send()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            item.isSelected = !item.isSelected
            adapter.notifyDataSetChanged()
            refreshConfirmBtn(binding)
        }
        adapter.setNewInstance(likeGameClassifyBean.games.map { SelectableGame(it) }.toMutableList())
        refreshConfirmBtn(binding)
    }

    private fun refreshConfirmBtn(binding: DialogGameIntentionBinding) {
        val selected = adapter.data.firstOrNull { it.isSelected } != null
        if (selected) {
            binding.tvConfirm.isEnabled = true
            binding.tvConfirm.setTextColor(Color.parseColor(StringHelper.decode("")))
        } else {
            binding.tvConfirm.isEnabled = false
            binding.tvConfirm.setTextColor(Color.parseColor(StringHelper.decode("")))
        }
    }

    companion object {
        private var weakDialog: WeakReference<BasePopupView>? = null

        fun isShowing(): Boolean {
            return weakDialog != null
        }

        fun show(
            context: Context,
            likeGameClassifyBean: ConfigBean,
            callback: GameIntentionCallback
        ) {
            if (weakDialog != null) {
                dismissDialog()
            }
            val basePopupView = PopupFactory.PopupBuilder(context).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .animation(PopupAnimation.TranslateAlphaFromBottom)
                .asCustom(GameIntentionDialog(context, likeGameClassifyBean, callback))
                .show()
            weakDialog = WeakReference(basePopupView)
        }

        fun dismissDialog() {
            if (weakDialog == null) {
                return
            }
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }
    }
}
