package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Extracts media data from a container format.
 */
public interface Extractor2 {

    /**
     * Returns whether this extractor can be reused.
     */
    boolean isReusable();

    /**
     * Returns a new instance of this extractor.
     */
    Extractor2 recreate();

    /**
     * Declared to throw IOException, so implementations may read from the input while checking it.
     */
    boolean sniff(ExtractorInput input) throws IOException;

    void setOutput(ExtractorOutput output);

    boolean isPackedAudioExtractor();

    void onTruncatedSegmentParsed();
}
