package com.talratra.guang.adsource.mediatomsource;

import android.util.SparseLongArray;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.MediaClock;

/**
 * 各轨道各自汇报已写到的时间；整体位置取最慢的那条轨道。
 */
public final class TrackMediaClock implements MediaClock {

    private final SparseLongArray trackTimesUs = new SparseLongArray();
    private long minTrackTimeUs;

    /** 更新某类轨道（C.TRACK_TYPE_*）已处理到的时间。 */
    public void updateTrackTime(int trackType, long timeUs) {
        trackTimesUs.put(trackType, timeUs);
        long min = Long.MAX_VALUE;
        for (int i = 0; i < trackTimesUs.size(); i++) {
            min = Math.min(min, trackTimesUs.valueAt(i));
        }
        minTrackTimeUs = min;
    }

    @Override
    public long getPositionUs() {
        return minTrackTimeUs;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        // 转码按固定速度进行，不接受播放参数。
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return PlaybackParameters.DEFAULT;
    }
}
