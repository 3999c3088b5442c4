package com.daltatix.yhyyb.home.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.LayoutGameSearchHistoryBinding

/**
 * 游戏搜索历史
 */
class GameSearchHistoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onItemDelete(position: Int, item: String)
        fun onItemClick(position: Int, item: String)
        fun onDeleteAll()
    }

    var listener: Listener? = null
    private val binding: LayoutGameSearchHistoryBinding
    private var _editMode = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_game_search_history, this)
        binding = LayoutGameSearchHistoryBinding.bind(this)

        binding.ivSwitchEdit.setOnClickListener {
            switchEditMode(true)
        }
        binding.tvEditFinish.setOnClickListener {
            switchEditMode(false)
        }
        binding.tvEditDeleteAll.setOnClickListener {
            listener?.onDeleteAll()
        }
    }

    fun refreshHistoryItem(items: List<String>) {
        binding.flowLayout.removeAllViews()
        items.forEachIndexed { index, item ->
            val view = ItemSearchHistoryView(context)
            view.text = item
            view.switchEditMode(_editMode)
            ClickUtils.applySingleDebouncing(view) {
                if (view.editMode) {
                    listener?.onItemDelete(index, item)
                } else {
                    listener?.onItemClick(index, item)
                }
            }
            binding.flowLayout.addView(view)
        }
    }

    fun switchEditMode(isEdit: Boolean) {
        _editMode = isEdit
        binding.ivSwitchEdit.visibility = if (isEdit) View.GONE else View.VISIBLE
        binding.clEdit.visibility = if (isEdit) View.VISIBLE else View.GONE
        (0 until binding.flowLayout.childCount).forEach { index ->
            val sv = binding.flowLayout.getChildAt(index)
            if (sv is ItemSearchHistoryView) {
                sv.switchEditMode(isEdit)
            }
        }
    }

}
