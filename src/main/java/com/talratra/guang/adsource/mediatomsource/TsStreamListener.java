/*
 * Callback contract for transport-stream sections. One method receives ExoPlayer's timestamp
 * adjuster, extractor output and track id generator; the other receives a buffer of section bytes.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

public interface TsStreamListener {

    void onSectionData(TimestampAdjuster timestampSource, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator trackInfo);

    void onStreamEvent(ParsableByteArray sectionBuffer);
}
