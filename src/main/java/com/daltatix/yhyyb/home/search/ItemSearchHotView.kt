/*
 * Shows one hot search keyword with an optional tag image, inflating item_search_hot into itself
 * and filling its views whenever bean is set.
 */
package com.daltatix.yhyyb.home.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2SearchInfoBean
import com.daltatix.yhyyb.databinding.ItemSearchHotBinding
import com.talratra.guang.adsource.mediatomsource.ImageLoader

class ItemSearchHotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ItemSearchHotBinding

    /**
     * Setting null stores it but leaves the earlier text and image on screen, and an empty tagUrl
     * skips loading, so an image from an earlier bean stays.
     */
    var bean: GameV2SearchInfoBean.HotKeyword? = null
        set(value) {
            if (value != null) {
                binding.tvHistory.text = value.keyword
                if (value.tagUrl.isNotEmpty()) {
                    ImageLoader.loadImage(binding.ivTag, value.tagUrl)
                }
            }
            field = value
        }


    init {
        LayoutInflater.from(context).inflate(R.layout.item_search_hot, this)
        binding = ItemSearchHotBinding.bind(this)
    }
}
