package com.daltatix.yhyyb.home.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.bean.GameV2SearchInfoBean
import com.daltatix.yhyyb.databinding.LayoutGameSearchHotBinding

/**
 * 游戏搜索-热搜视图
 */
class GameSearchHotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 热词点击事件监听
     */
    var listener: OnKeywordClickListener? = null

    private val binding: LayoutGameSearchHotBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_game_search_hot, this)
        binding = LayoutGameSearchHotBinding.bind(this)
    }

    /**
     * 更新热词item列表
     */
    fun refreshHotItem(items: List<GameV2SearchInfoBean.HotKeyword>) {
        binding.flowLayout.removeAllViews()
        items.forEachIndexed { index, item ->
            val view = ItemSearchHotView(context)
            view.bean = item
            ClickUtils.applySingleDebouncing(view) {
                listener?.onKeywordClick(index, item.keyword)
            }
            binding.flowLayout.addView(view)
        }
    }

    interface OnKeywordClickListener {
        /**
         * 热词点击事件
         */
        fun onKeywordClick(position: Int, keyword: String)
    }
}
