package com.daltatix.yhyyb.home.game_list_v2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.R
import com.youth.banner.adapter.BannerAdapter

/**
 * 搜索框里上下轮播的搜索热词
 */
class SearchGameHotKeyBanner(data: List<String>) :
    BannerAdapter<String, SearchGameHotKeyBanner.ViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = LayoutInflater.from(parent.context).inflate(R.layout.item_outside_jump_game_list_begin_time, parent, false) as TextView
        // 轮播页必须铺满 Banner 内的 ViewPager2
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        textView.gravity = Gravity.CENTER_VERTICAL
        return ViewHolder(textView)
    }

    override fun onBindView(holder: ViewHolder, data: String, position: Int, size: Int) {
        holder.textView.text = data
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
