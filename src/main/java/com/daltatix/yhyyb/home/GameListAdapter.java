package com.daltatix.yhyyb.home;

import android.view.View;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.databinding.ItemGameBinding;
import com.talratra.guang.adsource.mediatomsource.GameInfoBean;
import com.talratra.guang.adsource.mediatomsource.GameItemBinder;
import com.talratra.guang.adsource.mediatomsource.LoadMoreAdapter;
import com.talratra.guang.adsource.mediatomsource.LoadMoreExt;
import com.talratra.guang.adsource.mediatomsource.Logger4;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏列表adapter
 */
public class GameListAdapter extends BaseQuickAdapter<GameInfoBean, BaseViewHolder> implements LoadMoreAdapter {
    private final MediaController mediaController;
    /**
     * -1 表示当前没有可以处于播放状态的item
     */
    private int prePlayPosition = -1;

    public GameListAdapter(MediaController mediaController) {
        super(R.layout.item_game_list);
        this.mediaController = mediaController;
    }

    public GameListAdapter(@Nullable List<GameInfoBean> data,MediaController mediaController) {
        super(R.layout.item_game_list, data);
        this.mediaController = mediaController;
    }

    private void stopLastPlayPos() {
        List<GameInfoBean> data = getData();
        if (prePlayPosition >= 0 && prePlayPosition < data.size()) {
            GameInfoBean lastPlayGame = data.get(prePlayPosition);
            lastPlayGame.playing = false;
            updateItemChanged(prePlayPosition);
            prePlayPosition = -1;
        }
    }

    private void updateItemChanged(int position) {
        // 因为在 setHeaderView 之后，需要偏移 headerViewSize
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public void addListData(List<GameInfoBean> gameInfoBeans) {
        if (gameInfoBeans == null || gameInfoBeans.isEmpty()) {
            return;
        }
        addData(gameInfoBeans);
    }

    @NonNull
    @Override
    public LoadMoreExt addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new LoadMoreExt(baseQuickAdapter);
    }

    /**
     * 实现RecyclerView ItemView 滑动切换播放功能
     * 参数值是可见item的索引范围
     * 播放之前，如果之前有正在播放的播放器，关闭之前的播放器
     * <p>
     * 目的：保证同时只有一个视频播放
     *
     * @param firstCompletelyVisiblePosition layoutManager.findFirstCompletelyVisibleItemPosition()
     * @param endCompletelyVisibleItemPos    layoutManager.findLastCompletelyVisibleItemPosition()
     */
    public void changePlayPos(int firstCompletelyVisiblePosition, int endCompletelyVisibleItemPos) {
        Logger4.log(
                StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + firstCompletelyVisiblePosition + StringDecoder.fetchValue("") + endCompletelyVisibleItemPos + StringDecoder.fetchValue("") + prePlayPosition
        );
        List<GameInfoBean> data = getData();
        if (data.isEmpty()) {
            Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue(""));
            return;
        }
        int firstCompletelyVisibleItem = firstCompletelyVisiblePosition - getHeaderLayoutCount();
        firstCompletelyVisibleItem = firstCompletelyVisibleItem < 0 ? 0 : firstCompletelyVisibleItem;
        int endCompletelyVisibleItem = endCompletelyVisibleItemPos - getHeaderLayoutCount();
        if (endCompletelyVisibleItem > data.size() - 1) {
            endCompletelyVisibleItem = data.size() - 1;
        } else {
            endCompletelyVisibleItem = endCompletelyVisibleItem < 0 ? 0 : endCompletelyVisibleItem;
        }
        Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + firstCompletelyVisibleItem + StringDecoder.fetchValue("") + endCompletelyVisibleItem);

        // 真实可见位置 firstCompletelyVisibleItem~endCompletelyVisibleItem（包含在内）；上面已经计算过正确的。
        boolean handledCurrentTimeRange = false;
        for (int i = firstCompletelyVisibleItem; i <= endCompletelyVisibleItem; i++) {
            GameInfoBean gameInfoBean = data.get(i);
            if (!gameInfoBean.canPlay) {
                continue; // 仅可播放的才设置成播放状态
            }
            handledCurrentTimeRange = true;
            if (i == prePlayPosition) {
                break; // 当前播放位还在可见部分，不用更新
            }
            gameInfoBean.playing = true; // 播放状态
            updateItemChanged(i); // 更新内容
            Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + i);
            if (prePlayPosition >= 0) { // 之前有播放过
                stopLastPlayPos(); // 停止之前的播放
                Logger4.log(StringDecoder.fetchValue(""), StringDecoder.fetchValue("") + prePlayPosition);
            }
            prePlayPosition = i;
            break;
        }
        if (!handledCurrentTimeRange && prePlayPosition >= 0) { // 没有新的，也关闭之前的
            stopLastPlayPos();
            prePlayPosition = -1;
        }
    }


    public void clearData() {
        if (prePlayPosition >= 0) {
            stopLastPlayPos();
        }
        setNewInstance(new ArrayList<>());
    }

    public int getDataSize() {
        return getData().size();
    }

    public void resetData(List<GameInfoBean> gameInfoBeans) {
        if (prePlayPosition >= 0) {
            stopLastPlayPos();
        }
        if (gameInfoBeans == null || gameInfoBeans.isEmpty()) {
            return;
        }
        setNewInstance(gameInfoBeans);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, GameInfoBean gameInfoBean) {
        View itemView = baseViewHolder.getViewOrNull(R.id.guide_item_game);
        if (itemView != null) {
            ItemGameBinding binding = ItemGameBinding.bind(itemView);
            GameItemBinder.bindItem(baseViewHolder.getLayoutPosition() - getHeaderLayoutCount(),binding,gameInfoBean,mediaController,null);
        }
    }
}
