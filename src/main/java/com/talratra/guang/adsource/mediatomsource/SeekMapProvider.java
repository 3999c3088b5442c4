package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;

/**
 * Seeks inside one Ogg logical stream: gives the SeekMap for the stream and the byte positions a
 * pending seek must read next.
 */
public interface SeekMapProvider {

    /**
     * Returns the next position to read for a pending seek, or -1 when nothing is pending. A value
     * below -1 encodes granule g as -(g + 2).
     */
    long getNextSeekPosition(ExtractorInput input) throws IOException;

    SeekMap createSeekMap();

    /** Starts a seek to the given time (in granules of the stream). */
    void startSeek(long timeUs);
}
