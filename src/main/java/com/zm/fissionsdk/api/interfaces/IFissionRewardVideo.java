package com.zm.fissionsdk.api.interfaces;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * 裂变激励视频广告。
 */
public interface IFissionRewardVideo extends IFission {
    void setRewardInteractionListener(RewardVideoInteractionListener listener);

    void setVideoListener(IFission.VideoListener listener);

    void showReward(Activity activity);

    void destroy();

    interface RewardVideoInteractionListener {
        void onClick(View view);

        void onClose();

        void onRewardVerify(boolean rewardVerify, int rewardType, Bundle extraInfo);

        void onShow();

        void onShowFailed(int code, String msg);

        void onVideoComplete();

        void onVideoError();
    }
}
