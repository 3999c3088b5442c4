/*
 * Multi-type list adapter that uses each row's own itemType as its view type, so title rows and
 * game rows can bind to different layouts.
 */
package com.daltatix.yhyyb.home.outside_jump

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.talratra.guang.adsource.mediatomsource.LoadMoreAdapter
import com.talratra.guang.adsource.mediatomsource.ListItem

class OutsideJumpGameListAdapter : BaseProviderMultiAdapter<ListItem>(), LoadMoreAdapter {
    override fun getItemType(data: List<ListItem>, position: Int): Int {
        return data[position].itemType
    }
}
