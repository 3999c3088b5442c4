/*
 * Keeps at most two ad network nodes, a current one being filled and a waiting one queued behind
 * it, each stamped with the time it entered its slot. putAdn first drops any slot older than two
 * minutes, then places the node and reports the resulting state. onAdnCompleted runs on a
 * background task, frees the current slot for the finished node and starts loading the waiting
 * node. Both methods lock on this instance, so slot changes never interleave.
 */
package com.elravo.sdk.business.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.sdk.business.adn.BaseAdn;
import com.elravo.sdk.util.TaskExecutor;
import com.elravo.sdk.util.TrackUtil;

public class AdLoadManager {

    private static final String TAG = "AdLoadManager";

    /**
     * Two minutes. Both timestamps start at 0, so the first putAdn call always treats both slots
     * as expired and clears them.
     */
    private static final long CACHE_EXPIRE_MS = 2 * 60 * 1000L;

    private long currentAdnTime;
    private long waitingAdnTime;

    @Nullable
    private BaseAdn currentAdn;// 正在填充广告的adn
    @Nullable
    private BaseAdn waitingAdn;// 等待加载的adn

    public synchronized int putAdn(@NonNull BaseAdn baseAdn) {
        // 判断当前的waitingAdn和currentAdn是否缓存有效
        if (System.currentTimeMillis() - currentAdnTime > CACHE_EXPIRE_MS) {
            currentAdn = null;
        }
        if (System.currentTimeMillis() - waitingAdnTime > CACHE_EXPIRE_MS) {
            waitingAdn = null;
        }

        // Returns -1 without storing baseAdn.
        if (currentAdn != null && waitingAdn != null) {
            // 此时不需要填充或者是不需要更新的状态（已经waitingAdn & currentAdn都装满了）
            return -1;
        }

        if (currentAdn == null) {
            // In this branch the passed baseAdn is not stored; the still valid waiting node moves
            // up to current instead.
            if (waitingAdn != null) {
                // 1. 等待替换的广告节点处于有效状态，则将等待广告节点挪到当前的广告节点，并清空之前的等待广告节点
                currentAdn = waitingAdn;
                waitingAdn = null;
                currentAdnTime = System.currentTimeMillis();
            } else {
                // 2.否则，当前的广告节点处于空的状态，则将传入的广告节点填充到currentAdn
                currentAdn = baseAdn;
                currentAdnTime = System.currentTimeMillis();
            }
        } else {
            waitingAdn = baseAdn;
            waitingAdnTime = System.currentTimeMillis();
        }

        // Returns 1 when only the current slot ends up filled, and 0 when baseAdn went into the
        // waiting slot so both are now filled.
        return currentAdn != null && waitingAdn == null ? 1 : 0;
    }

    public void onAdnCompleted(@NonNull final BaseAdn baseAdn) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (AdLoadManager.this) {
                    if (currentAdn == baseAdn) {
                        currentAdn = null;
                    } else {
                        TrackUtil.e("Noah-Core", TAG,
                                "update adn state error, this is not allowed, baseAdn = " + baseAdn);
                    }
                    // The waiting node loads with its own callback but stays in the waiting slot.
                    // A later putAdn promotes it once the current slot is empty or expired.
                    if (waitingAdn != null) {
                        TrackUtil.info("Noah-Core", TAG, "continue load next node");
                        waitingAdn.loadAd(waitingAdn.getAdCallBack());
                    } else {
                        TrackUtil.info("Noah-Core", TAG, "mWaitingAdn is invalidate, no adn need continue load");
                    }
                }
            }
        });
    }

}
