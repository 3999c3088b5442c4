package com.talratra.guang.adsource.mediatomsource;

/**
 * 旧版首页游戏列表的一项：canPlay 可在列表内试玩，playing 当前正在播放试玩视频
 */
public class GameInfoBean {
    public boolean canPlay;
    public boolean playing;
}
