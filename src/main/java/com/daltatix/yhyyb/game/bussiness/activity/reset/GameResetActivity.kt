package com.daltatix.yhyyb.game.bussiness.activity.reset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessActivityGameResetBinding
import com.talratra.guang.adsource.mediatomsource.MediaSourceApi
import com.talratra.guang.adsource.mediatomsource.TipsCallback
import org.json.JSONObject

/**
 * 游戏进度重置页：列出玩过的游戏，选中一个后确认重置（每周次数有限）
 */
class GameResetActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, GameResetActivity::class.java)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: WanGameBusinessActivityGameResetBinding
    private val viewModel by lazy { ViewModelProvider(this)[GameResetViewModel::class.java] }
    private val adapter = GameResetListAdapter()

    /** 本周剩余重置次数 */
    private var resetCount = 0
    private var resetCountPerWeek = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WanGameBusinessActivityGameResetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.setText(R.string.wan_game_business_reset_title)
        binding.tvReset.setText(R.string.wan_game_business_reset)
        // 未选择游戏前不可重置
        binding.tvReset.isEnabled = false
        binding.rvGameList.layoutManager = LinearLayoutManager(this)
        binding.rvGameList.adapter = adapter
        binding.ivClose.setOnClickListener { finish() }

        adapter.setOnItemClickListener { _, _, position -> select(position) }
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.queryGameReset(false) }
        binding.tvReset.setOnClickListener {
            if (selectedItem() == null) return@setOnClickListener
            GameResetTipsDialog.show(this, object : TipsCallback {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    resetSelected()
                }
            })
        }
        viewModel.gameResetListLiveData.observe(this) { state ->
            if (state.refresh) adapter.setList(state.list) else adapter.addData(state.list)
            if (state.hasMore) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
            showResetCount(state.resetCount, state.resetCountPerWeek)
        }
        viewModel.queryGameReset(true)
    }

    private fun selectedItem(): GameResetViewModel.ResetItem? = adapter.data.firstOrNull { it.selected }

    /** 单选：再点一次取消选中 */
    private fun select(position: Int) {
        val item = adapter.getItemOrNull(position) ?: return
        val selected = !item.selected
        adapter.data.forEach { it.selected = false }
        item.selected = selected
        adapter.notifyDataSetChanged()
        binding.tvSelected.text = if (selected) item.game.productName else ""
        updateResetButton()
    }

    private fun showResetCount(count: Int, countPerWeek: Int) {
        resetCount = count
        resetCountPerWeek = countPerWeek
        binding.tvInfo.text = getString(R.string.wan_game_business_reset_count, count, countPerWeek)
        updateResetButton()
    }

    private fun updateResetButton() {
        binding.tvReset.isEnabled = selectedItem() != null && resetCount > 0
    }

    /** 确认后重置选中的游戏，成功则移出列表 */
    internal fun resetSelected() {
        val item = selectedItem() ?: return
        binding.tvReset.isEnabled = false
        MediaSourceApi.resetGame(item.game.prdId, object : MediaSourceApi.ResultCallback<JSONObject> {
            override fun onResult(success: Boolean, data: JSONObject?, code: String?, msg: String?) {
                if (isFinishing || isDestroyed) return
                if (success && data != null) {
                    adapter.remove(item)
                    binding.tvSelected.text = ""
                    showResetCount(data.optInt("resetCount", resetCount), resetCountPerWeek)
                    ToastUtils.showShort(R.string.wan_game_business_reset_done)
                } else {
                    if (!msg.isNullOrEmpty()) ToastUtils.showShort(msg)
                    updateResetButton()
                }
            }
        })
    }
}
