/*
 * Tracks data transfers by the start and end of each DataSpec, gives a time-to-first-byte estimate
 * in microseconds, and can be reset.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface TransferTracker {


    void onTransferStart(DataSpec dataSpec);

    void onTransferEnd(DataSpec dataSpec);

    long getTimeToFirstByteEstimateUs();

    void reset();
}
