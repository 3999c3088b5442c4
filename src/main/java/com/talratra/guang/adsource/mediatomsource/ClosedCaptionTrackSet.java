/*
 * Builds one extractor text track per closed-caption format, then routes caption data found in SEI
 * payloads into those tracks. createTracks must run before consumeSeiBuffer. createTracks fills
 * trackOutputs, one entry per format and in list order, and CeaUtil.consume writes samples to
 * those entries.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.CeaUtil;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import java.util.List;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class ClosedCaptionTrackSet {
    private final List<Format> closedCaptionFormats;
    /**
     * Parallel to closedCaptionFormats: entry i is the output for format i, and it stays null
     * until createTracks sets it.
     */
    private final TrackOutput[] trackOutputs;

    public ClosedCaptionTrackSet(List<Format> list) {
        this.closedCaptionFormats = list;
        this.trackOutputs = new TrackOutput[list.size()];
    }

    public void consumeSeiBuffer(long sampleTimeUs, ParsableByteArray seiBuffer) {
        CeaUtil.consume(sampleTimeUs, seiBuffer, this.trackOutputs);
    }

    /**
     * Each format first takes a fresh id from idGenerator, so n formats use n ids in order; an
     * empty list creates no tracks.
     */
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        for (int i = 0; i < this.trackOutputs.length; i++) {
            idGenerator.generateNewId();
            // Track type 3 is ExoPlayer's text track type.
            TrackOutput trackOutput = extractorOutput.track(idGenerator.getTrackId(), 3);
            Format closedCaptionFormat = this.closedCaptionFormats.get(i);
            String cea608OrCea708MimeType = closedCaptionFormat.sampleMimeType;
            boolean z = "application/cea-608".equals(cea608OrCea708MimeType) || "application/cea-708".equals(cea608OrCea708MimeType);
            String format = String.valueOf(cea608OrCea708MimeType);
            // A sample MIME type other than CEA-608 or CEA-708, null included, makes checkArgument
            // throw IllegalArgumentException before the new track receives a format.
            Assertions.checkArgument(z, format.length() != 0 ? "Invalid closed caption mime type provided: ".concat(format) : new String("Invalid closed caption mime type provided: "));
            String inBandCaptionTrackId = closedCaptionFormat.id;
            // A format that has no id of its own takes the generator's formatted id instead.
            if (inBandCaptionTrackId == null) {
                inBandCaptionTrackId = idGenerator.getFormatId();
            }
            trackOutput.format(new Format.Builder()
                    .setId(inBandCaptionTrackId)
                    .setSampleMimeType(cea608OrCea708MimeType)
                    .setSelectionFlags(closedCaptionFormat.selectionFlags)
                    .setLanguage(closedCaptionFormat.language)
                    .setAccessibilityChannel(closedCaptionFormat.accessibilityChannel)
                    .setInitializationData(closedCaptionFormat.initializationData)
                    .build());
            this.trackOutputs[i] = trackOutput;
        }
    }
}
