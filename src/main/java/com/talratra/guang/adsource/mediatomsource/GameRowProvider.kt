package com.talratra.guang.adsource.mediatomsource

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltatix.yhyyb.R

/**
 * 首页游戏列表各行的基类：一个标题加一列条目（每个条目一行文字，可点击）
 */
abstract class GameRowProvider : BaseItemProvider<GameListItem>() {
    override val layoutId: Int = R.layout.item_game_list_v2_row

    /**
     * @param title 标题，空时不显示；点击标题回调 onTitleClick
     * @param names 条目文字；点击第 i 个条目回调 onEntryClick(i)
     */
    protected fun bindRow(
        helper: BaseViewHolder,
        title: String,
        names: List<String>,
        onTitleClick: (() -> Unit)?,
        onEntryClick: (Int) -> Unit,
        onEntryLongClick: ((Int) -> Unit)? = null
    ) {
        val titleView = helper.getView<TextView>(R.id.r4list_row_title)
        titleView.text = title
        titleView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        titleView.setOnClickListener(onTitleClick?.let { click -> View.OnClickListener { click() } })
        val container = helper.getView<LinearLayout>(R.id.r4list_row_games)
        container.removeAllViews()
        names.forEachIndexed { index, name ->
            val entry = TextView(context)
            entry.text = name
            entry.setTextColor(0xFF333333.toInt())
            entry.setPadding(0, 8, 0, 8)
            entry.setOnClickListener { onEntryClick(index) }
            if (onEntryLongClick != null) {
                entry.setOnLongClickListener {
                    onEntryLongClick(index)
                    true
                }
            }
            container.addView(entry)
        }
    }
}
