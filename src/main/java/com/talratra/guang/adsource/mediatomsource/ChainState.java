package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 瀑布流链上的寻址状态。
 */
public class ChainState {
    /** 哨兵：从链表头起已响应的 loader 中最靠前的成功者（都失败时为最后一个已响应的） */
    public AdLoader sentinel;
    /** 下一个待展示的 loader */
    public AdLoader nextLoader;
    /** 当前层开始加载的第一个 loader */
    public AdLoader currentLoader;
}
