package com.daltatix.yhyyb.home.game_list_v2.more

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2Bean
import com.daltatix.yhyyb.databinding.DialogOutsideJumpDetailBinding
import com.daltatix.yhyyb.databinding.ItemOutsideJumpDetailBinding
import com.daltatix.yhyyb.home.game_list_v2.GameListV2ViewModel
import com.talratra.guang.adsource.mediatomsource.DeviceInfo
import com.talratra.guang.adsource.mediatomsource.DownloadCallback
import com.talratra.guang.adsource.mediatomsource.DownloadTask
import com.talratra.guang.adsource.mediatomsource.ImageLoader
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.WxProgramHelper

/**
 * 好货（外跳游戏）详情弹窗：游戏信息、任务列表；已安装时“继续游戏”拉起应用，否则下载安装包（显示进度）后调起安装
 */
@SuppressLint("ViewConstructor")
class OutsideJumpDetailDialog(
    context: Context,
    private val detail: GameListV2ViewModel.GameDetailResult
) : CenterPopupView(context) {

    companion object {
        fun showDialog(context: Context, detail: GameListV2ViewModel.GameDetailResult) {
            PopupFactory.PopupBuilder(context)
                .dismissOnTouchOutside(false)
                .asCustom(OutsideJumpDetailDialog(context, detail))
                .show()
        }
    }

    private var binding: DialogOutsideJumpDetailBinding? = null
    private var downloadTask: DownloadTask? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_outside_jump_detail

    override fun onCreate() {
        super.onCreate()
        val game = detail.gameBean
        val b = DialogOutsideJumpDetailBinding.bind(popupImplView)
        binding = b
        ImageLoader.loadImage(b.ivGameIcon, game.displayIconUrl, placeHolder = R.drawable.bg_f4f4f4_c14)
        b.tvGameName.text = game.productName
        b.tvTagType.text = game.appClassifyStrPlaceHolder()
        val tag = game.tagList.firstOrNull()
        b.tvTagType2.visibility = if (tag == null) View.GONE else View.VISIBLE
        b.tvTagType2.text = tag?.name ?: ""
        b.tvRewardMoney.text = game.displayIncome
        b.tvReward.text = if (game.isActivate) game.unclaimedMoney.toString() else game.displayIncome

        b.rvList.layoutManager = LinearLayoutManager(context)
        b.rvList.adapter = TaskAdapter(game.taskPlanList.toMutableList())

        b.ivClose.setOnClickListener { dismiss() }
        b.tvContinueGame.setOnClickListener {
            WxProgramHelper.startApp(game.packageName)
            dismiss()
        }
        b.tvDownloadGame.setOnClickListener { download(game) }
        updateButtons(game)
        // 从“去玩”按钮进入且未安装：直接开始下载
        if (detail.isGo && !isInstalled(game)) {
            download(game)
        }
    }

    private fun isInstalled(game: GameV2Bean) = DeviceInfo.isAppInstalled(context, game.packageName)

    private fun updateButtons(game: GameV2Bean) {
        val b = binding ?: return
        val installed = isInstalled(game)
        b.tvContinueGame.visibility = if (installed) View.VISIBLE else View.GONE
        b.tvDownloadGame.visibility = if (installed) View.GONE else View.VISIBLE
        b.tvDownloadGame.setText(R.string.r3list_detail_download)
        b.tvContinueGame.setText(R.string.r3list_detail_continue)
        b.flDownloadProgress.visibility = View.GONE
    }

    private fun download(game: GameV2Bean) {
        if (downloadTask != null) return
        val b = binding ?: return
        b.flDownloadProgress.visibility = View.VISIBLE
        b.tvDownloadGame.visibility = View.GONE
        b.pbDownload.progress = 0f
        b.pbDownload.setProgressTemplate(context.getString(R.string.r3list_detail_progress, 0))
        // DownloadCallback 各回调的含义见其注释：onCompleted 为进度，onPending 为下载完成
        val result = WxProgramHelper.download(game.packageUrl, game.productName, game.packageName, object : DownloadCallback() {
            override fun onCompleted(task: DownloadTask?, soFarBytes: Int, totalBytes: Int) {
                if (totalBytes <= 0) return
                val percent = soFarBytes * 100f / totalBytes
                binding?.pbDownload?.progress = percent
                binding?.pbDownload?.setProgressTemplate(context.getString(R.string.r3list_detail_progress, percent.toInt()))
            }

            override fun onPending(task: DownloadTask?) {
                downloadTask = null
                binding?.pbDownload?.progress = 100f
                val path = task?.path ?: return
                WxProgramHelper.installApk(path)
            }

            override fun onError(task: DownloadTask?, e: Throwable?) {
                downloadTask = null
                onDownloadFailed(game)
            }

            override fun onProgress(task: DownloadTask?, soFarBytes: Int, totalBytes: Int) {
            }

            override fun onPaused(task: DownloadTask?, soFarBytes: Int, totalBytes: Int) {
            }

            override fun onCanceled(task: DownloadTask?) {
            }
        })
        downloadTask = result.getOrNull()
        if (result.isFailure) {
            onDownloadFailed(game)
        }
    }

    private fun onDownloadFailed(game: GameV2Bean) {
        updateButtons(game)
        binding?.tvDownloadTips?.setText(R.string.r3list_detail_failed)
    }

    override fun onDismiss() {
        super.onDismiss()
        downloadTask?.pause()
        downloadTask = null
    }

    /** 任务列表：序号、任务名、奖励、进度；完成的打勾 */
    private class TaskAdapter(data: MutableList<GameV2Bean.TaskPlan>) :
        BaseQuickAdapter<GameV2Bean.TaskPlan, BaseViewHolder>(R.layout.item_outside_jump_detail, data) {
        override fun convert(holder: BaseViewHolder, item: GameV2Bean.TaskPlan) {
            val b = ItemOutsideJumpDetailBinding.bind(holder.itemView)
            b.tvNum.text = (holder.layoutPosition + 1).toString()
            b.tvTitle.text = item.taskKey
            b.tvReward.text = item.taskValue
            if (item.isCompleteFlag) {
                b.tvStatus.setText(R.string.r3list_task_done)
                b.ivFinish.visibility = View.VISIBLE
            } else {
                b.tvStatus.text = item.taskSchedule
                b.ivFinish.visibility = View.GONE
            }
        }
    }
}
