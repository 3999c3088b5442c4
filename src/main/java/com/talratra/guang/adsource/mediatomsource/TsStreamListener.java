package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

/**
 * Receives TS section data together with its timestamp and output context, and stream-level
 * events.
 */
public interface TsStreamListener {

    void onSectionData(TsTimestampSource timestampSource, TsExtractorOutput extractorOutput, TsPayloadReader.d trackInfo);

    void onStreamEvent(TsSectionBuffer sectionBuffer);
}
