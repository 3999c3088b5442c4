package com.daltatix.yhyyb.home.classification

import android.graphics.Color
import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2ClassificationBean
import com.daltatix.yhyyb.databinding.ItemGameClassificationBinding
import com.talratra.guang.adsource.mediatomsource.ClassificationTab
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GameClassificationAdapter(private val callback:OnClassificationClickListener) :
    BaseQuickAdapter<ClassificationTab, BaseViewHolder>(R.layout.item_game_classification) {

    interface OnClassificationClickListener{
        fun onClassificationSelected(position:Int, bean: GameV2ClassificationBean)
    }

    override fun convert(holder: BaseViewHolder, item: ClassificationTab) {
        val binding = ItemGameClassificationBinding.bind(holder.itemView)
        val layoutPosition = holder.layoutPosition
        binding.apply {
            tvName.text = item.bean.name

            if (item.isSelected) {
                root.setBackgroundColor(Color.parseColor(StringHelper.fetchValue("")))
                tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                root.setBackgroundColor(Color.WHITE)
                tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            root.setOnClickListener {
                data.firstOrNull { it.isSelected }?.isSelected = false
                item.isSelected = true
                notifyDataSetChanged()
                callback.onClassificationSelected(layoutPosition, item.bean)
            }
        }
    }
}
