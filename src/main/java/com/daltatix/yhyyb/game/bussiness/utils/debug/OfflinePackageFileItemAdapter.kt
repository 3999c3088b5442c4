package com.daltatix.yhyyb.game.bussiness.utils.debug

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessItemGameOfflineFileBinding
import com.talratra.guang.adsource.mediatomsource.OfflinePackageFiles
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.util.Locale

class OfflinePackageFileItemAdapter : BaseQuickAdapter<OfflinePackageFiles.FileItem, BaseViewHolder>(
    R.layout.wan_game_business_item_game_offline_file
) {

    private fun formatFileSize(size: Long): String {
        val units = arrayOf(StringHelper.fetchValue(""), StringHelper.fetchValue(""), StringHelper.fetchValue(""), StringHelper.fetchValue(""), StringHelper.fetchValue(""))
        var index = 0
        var value = size.toDouble()
        while (value >= 1000 && index < units.size - 1) {
            value /= 1000
            index++
        }
        return String.format(
            Locale.getDefault(),
            StringHelper.fetchValue(""),
            value,
            units[index]
        )
    }

    override fun convert(
        holder: BaseViewHolder,
        item: OfflinePackageFiles.FileItem
    ) {
        val binding = WanGameBusinessItemGameOfflineFileBinding.bind(holder.itemView)
        binding.tvFlieName.text = item.fileName()
        binding.tvFileSize.text = formatFileSize(
            item.fileSize()
        ).toString()
        if (item.isDirectory()) {
            binding.tvFileChildCount.visibility = View.VISIBLE
            binding.tvFileChildCount.text = StringHelper.fetchValue("") + item.childCount()
        } else {
            binding.tvFileChildCount.visibility = View.GONE
        }
    }

}
