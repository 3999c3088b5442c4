package com.daltatix.yhyyb.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.base.widget.GameScoreRatingBar
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogCplGameGuideBinding
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.AdRewardManager
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.GameInfo
import com.talratra.guang.adsource.mediatomsource.ImageLoader2
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.PopupFactory
import com.talratra.guang.adsource.mediatomsource.ProductListModel
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.lang.ref.WeakReference
import java.util.ArrayList

@SuppressLint("ViewConstructor")
class CPLGameGuideDialog(
    context: Context, private val bean: ProductListModel, private val callback: CPLGameGuideCallback
) : FullScreenPopupView(context) {

    private val adapter: CPLGameGuideListAdapter by lazy {
        CPLGameGuideListAdapter()
    }

    companion object CPLGameGuideController {
        private var weakDialog: WeakReference<BasePopupView>? = null

        /** 清掉已关闭（或随页面销毁）的弹窗引用，免得 isShowing/show 被旧引用卡住；可重复调用 */
        fun preload() {
            if (weakDialog?.get()?.isDismiss != false) weakDialog = null
        }

        fun show26(context: Context, bean: ProductListModel, callback: CPLGameGuideCallback) {
            if (null != weakDialog) {
                dismiss()
            }
            val pdg = CPLGameGuideDialog(context, bean, callback)

            weakDialog = WeakReference(
                PopupFactory.PopupBuilder(context).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .shadowBgColor(Color.parseColor(StringHelper.fetchValue("")))
                    .asCustom(pdg).show()
            )
        }

        fun dismiss() {
            if (weakDialog == null) {
                return
            }
            weakDialog?.get()?.dismiss()
            weakDialog = null
        }

        fun isShowing(): Boolean {
            return weakDialog != null
        }
    }

    interface CPLGameGuideCallback {
        fun onConfirm()
    }

    override fun doAfterShow() {
        super.doAfterShow()

        EventReporter.event(StringHelper.fetchValue(""))
            .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
            .send()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cpl_game_guide
    }

    override fun onCreate() {
        super.onCreate()

        val binding = DialogCplGameGuideBinding.bind(this.contentView)

        binding.rvGameList.layoutManager = LinearLayoutManager(context)
        binding.rvGameList.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            if (!DebouncingUtils.isValid(view, 800L)) {
                return@setOnItemClickListener
            }
            val gd = adapter.data[position] as? GameInfo ?: return@setOnItemClickListener

            WanUtil.openPageWithTimeAndId(context, StringHelper.fetchValue(""), gd.gameId, StringHelper.fetchValue(""))

            EventReporter.event(StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .putInt(StringHelper.fetchValue(""), gd.sortIndex)
                .send()
        }

        binding.tvTitle.text = bean.title
        binding.tvMore.text = bean.button
        ClickUtils.applySingleDebouncing(binding.ivMore) {
            callback.onConfirm()
            CPLGameGuideController.dismiss()

            EventReporter.event(StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .send()
        }
        binding.ivClose.setOnClickListener {
            CPLGameGuideController.dismiss()
        }
        adapter.setNewInstance(ArrayList<GameInfo>().apply {
            addAll(bean.productList)
        })

        AdRewardManager.getInstance().setGuideDismissed()
    }

    class CPLGameGuideListAdapter : BaseQuickAdapter<GameInfo, BaseViewHolder>(R.layout.item_dialog_cpl_game_guide) {
        override fun convert(holder: BaseViewHolder, item: GameInfo) {
            holder.getViewOrNull<ImageView>(R.id.ivGameIcon)?.let {
                ImageLoader2.loadImage(it, item.imageUrl, null, 0, R.drawable.bg_f4f4f4_c6)
            }
            holder.getViewOrNull<TextView>(R.id.tvGameName)?.text = item.name
            holder.getViewOrNull<TextView>(R.id.tvGameSubTitle)?.text = item.subTitle
            holder.getViewOrNull<TextView>(R.id.tvMoney)?.text = "${item.money}" + StringHelper.fetchValue("")
            holder.getViewOrNull<GameScoreRatingBar>(R.id.gameScoreRatingBar)?.updateScore(item.score, item.scoreText)
        }
    }

}
