package com.daltatix.yhyyb.home.outside_jump.guilds

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogGuildsApplyAuditResultBinding
import com.daltatix.yhyyb.databinding.ItemGuildsApplyAuditResultBinding
import com.talratra.guang.adsource.mediatomsource.GuildResult
import com.talratra.guang.adsource.mediatomsource.SizeUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GuildsApplyAuditResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding: DialogGuildsApplyAuditResultBinding =
        DialogGuildsApplyAuditResultBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )

    fun dismiss() {
        this@GuildsApplyAuditResultView.visibility = GONE
        val parent = this@GuildsApplyAuditResultView.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(this@GuildsApplyAuditResultView)
        }
    }

    var callback: AuditResultCallback? = null

    interface AuditResultCallback {
        fun onConfirm()

        fun onCancel()
    }

    fun show(fl: FrameLayout, resultList: MutableList<GuildResult>) {
        val adapter = GuildsApplyAuditListAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(context)
        adapter.setNewInstance(resultList)

        val ggg = resultList.firstOrNull {
            it.status == 1
        }
        if (ggg != null) {
            binding.iv1.visibility = VISIBLE
            binding.v2.visibility = VISIBLE
            val lp = binding.tvTitle.layoutParams
            (lp as? LayoutParams)?.let {
                it.topMargin = SizeUtils.getDimenPx(context, R.dimen.wan_dp_59)
                binding.tvTitle.layoutParams = it
            }
            binding.tvGo.text = StringHelper.fetchValue("")
            ClickUtils.applySingleDebouncing(binding.tvGo) {
                callback?.onConfirm()
                dismiss()
            }
        } else {
            binding.iv1.visibility = GONE
            binding.v2.visibility = GONE
            val lp = binding.tvTitle.layoutParams
            (lp as? LayoutParams)?.let {
                it.topMargin = SizeUtils.getDimenPx(context, R.dimen.wan_dp_24)
                binding.tvTitle.layoutParams = it
            }
            binding.tvGo.text = StringHelper.fetchValue("")
            ClickUtils.applySingleDebouncing(binding.tvGo) {
                callback?.onCancel()
                dismiss()
            }
        }

        // List height grows with the item count, capped at a maximum
        val hhUnit = SizeUtils.getDimenPx(context, R.dimen.wan_dp_37)
        val maxHeight = SizeUtils.getDimenPx(context, R.dimen.wan_dp_164)
        val h = resultList.size * hhUnit
        val hh = if (h > maxHeight) {
            maxHeight
        } else {
            h
        }
        val lp1 = binding.rvList.layoutParams
        (lp1 as? LayoutParams)?.let {
            it.height = hh
            binding.rvList.layoutParams = it
        }

        ClickUtils.applySingleDebouncing(binding.ivClose) {
            dismiss()
        }
        // Consume clicks so they don't reach the views underneath
        binding.root.setOnClickListener {
        }
        fl.addView(this)
    }

    class GuildsApplyAuditListAdapter :
        BaseQuickAdapter<GuildResult, BaseViewHolder>(R.layout.item_guilds_apply_audit_result) {

        override fun convert(holder: BaseViewHolder, hh: GuildResult) {
            val bindingg = ItemGuildsApplyAuditResultBinding.bind(holder.itemView)
            bindingg.tvGuildsName.text = hh.guildName
            if (hh.status == 1) {
                bindingg.vPoint.setBackgroundResource(R.drawable.bg_ffdb2f_c51)
                bindingg.tvStatus.text = StringHelper.fetchValue("")
                bindingg.tvStatus.setTextColor(Color.parseColor(StringHelper.fetchValue("")))
                bindingg.root.setBackgroundResource(R.drawable.bg_1affdb2f_c6)
            } else {
                bindingg.vPoint.setBackgroundResource(R.drawable.bg_eeeeee_c51)
                bindingg.tvStatus.text = StringHelper.fetchValue("")
                bindingg.tvStatus.setTextColor(Color.parseColor(StringHelper.fetchValue("")))
                bindingg.root.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
