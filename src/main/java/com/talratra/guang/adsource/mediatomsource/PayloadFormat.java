package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.Format;

/**
 * RTP 负载格式: 媒体格式与 RTP 时钟频率 (Hz).
 */
public final class PayloadFormat {

    public final Format format;
    public final int clockRate;

    public PayloadFormat(Format format, int clockRate) {
        this.format = format;
        this.clockRate = clockRate;
    }
}
