package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;

import java.io.IOException;

/**
 * Element reader that receives an EbmlProcessor through init, consumes ExtractorInput in read, and
 * is cleared by reset.
 */
public interface EbmlElementReader {

    boolean read(ExtractorInput input) throws IOException;

    void init(EbmlProcessor processor);

    void reset();
}
