/*
 * Shows one saved search keyword in a ConstraintLayout inflated from item_search_history, with a
 * delete icon whose visibility follows edit mode.
 */
package com.daltatix.yhyyb.home.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.ItemSearchHistoryBinding

class ItemSearchHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ItemSearchHistoryBinding

    /**
     * Reads and writes the label directly, so it returns whatever the TextView currently shows.
     */
    var text: String
        get() {
            return binding.tvHistory.text.toString()
        }
        set(value) {
            binding.tvHistory.text = value
            lastText = value
        }

    /**
     * Changed only through switchEditMode, which keeps this flag and the delete icon in step; the
     * hidden icon uses GONE, so it takes no space.
     */
    var editMode: Boolean = false
        private set

    private var lastText = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.item_search_history, this)
        binding = ItemSearchHistoryBinding.bind(this)
    }

    fun switchEditMode(isEdit: Boolean) {
        this.editMode = isEdit
        binding.ivDelete.visibility = if (isEdit) VISIBLE else GONE
    }
}
