package com.talratra.guang.adsource.mediatomsource;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的Item交互事件的回调
 */
public interface ItemTouchListener {

    /**
     * 当RecyclerView的Item移动时的回调
     * @param fromViewHolder    移动Item的ViewHolder
     * @param fromPos           移动Item的当前位置
     * @param toViewHolder      目标位置的ViewHolder
     * @param toPos             移动位置的新位置
     */
    void onItemMoved(RecyclerView.ViewHolder fromViewHolder, int fromPos, RecyclerView.ViewHolder toViewHolder, int toPos);

    /**
     * 当RecyclerView的Item选中时的回调
     * @param viewHolder    选中Item的ViewHolder
     * @param pos           选中Item的位置
     */
    void onItemSelected(RecyclerView.ViewHolder viewHolder, int pos);


    /**
     * 当RecyclerView的Item释放时的回调
     * @param viewHolder    释放Item的ViewHolder
     * @param pos           释放Item的位置
     */
    void onItemReleased(RecyclerView.ViewHolder viewHolder, int pos);

}
