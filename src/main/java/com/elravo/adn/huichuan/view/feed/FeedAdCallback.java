/*
 * Declares the callback through which feed ads receive their ad list and clickable state, on top
 * of reward-video callbacks.
 */
package com.elravo.adn.huichuan.view.feed;

import com.elravo.adn.huichuan.view.rewardvideo.RewardVideoCallback;

import java.util.List;

public interface FeedAdCallback extends RewardVideoCallback {
    void setAdList(List<FeedAd> adList);

    void setClickable(boolean clickable);
}
