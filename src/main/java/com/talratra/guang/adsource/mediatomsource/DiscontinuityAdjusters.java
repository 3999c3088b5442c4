package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.TimestampAdjuster;

import android.util.SparseArray;

public final class DiscontinuityAdjusters {
    private final SparseArray<TimestampAdjuster> adjusters = new SparseArray<>();

    public TimestampAdjuster getAdjuster(int discontSequence) {
        TimestampAdjuster adjuster = adjusters.get(discontSequence);
        if (adjuster == null) {
            adjuster = new TimestampAdjuster(9223372036854775806L);
            adjusters.put(discontSequence, adjuster);
        }
        return adjuster;
    }

    public void clear() {
        adjusters.clear();
    }

}
