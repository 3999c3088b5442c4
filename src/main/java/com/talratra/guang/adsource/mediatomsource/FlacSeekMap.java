/*
 * Maps playback times to byte positions in a FLAC stream, using the seek table from the stream
 * metadata shifted by the offset of the first frame. getSeekPoints finds the table entry at or
 * before the sample for the requested time. Unless that entry matches exactly or is the last one,
 * it pairs the entry with the next one so the caller can choose between them.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class FlacSeekMap implements SeekMap {
    private final long firstFrameOffset;
    private final FlacStreamMetadata streamMetadata;

    public FlacSeekMap(FlacStreamMetadata streamMetadata, long firstFrameOffset) {
        this.streamMetadata = streamMetadata;
        this.firstFrameOffset = firstFrameOffset;
    }

    @Override
    public long getDurationUs() {
        return this.streamMetadata.getDurationUs();
    }

    // Returns the seek point at or before timeUs and, unless it matches exactly or is the last one, the following one.
    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // The metadata must carry a seek table; a null table fails here, before any lookup.
        Assertions.checkNotNull(this.streamMetadata.seekTable);
        FlacStreamMetadata flacStreamMetadata = this.streamMetadata;
        FlacStreamMetadata.SeekTable seekTable = flacStreamMetadata.seekTable;
        long[] sampleIndices = seekTable.pointSampleNumbers;
        long[] pointOffsets = seekTable.pointOffsets;
        // Finds the last entry whose sample number is at or below the target. A result of -1 means
        // the target lies before every entry, so sample 0 at offset 0 is used instead.
        int index = Util.binarySearchFloor(sampleIndices, flacStreamMetadata.getSampleNumber(timeUs), true, false);
        long firstSampleIndex = index == -1 ? 0L : sampleIndices[index];
        long firstOffset = index == -1 ? 0L : pointOffsets[index];
        SeekPoint seekPoint1 = seekPointAt(firstSampleIndex, firstOffset);
        if (seekPoint1.timeUs == timeUs || index == sampleIndices.length - 1) {
            return new SeekMap.SeekPoints(seekPoint1);
        }
        // index + 1 is in range, because the last-index case has already returned above.
        int i2 = index + 1;
        long secondSampleIndex = sampleIndices[i2];
        long secondOffset = pointOffsets[i2];
        return new SeekMap.SeekPoints(seekPoint1, seekPointAt(secondSampleIndex, secondOffset));
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    private SeekPoint seekPointAt(long sampleIndex, long offset) {
        // Converts a sample number to microseconds: sample 88200 at 44100 Hz gives 2000000 us.
        // Seek-table offsets count from the first frame, so firstFrameOffset is added to get the
        // byte position.
        return new SeekPoint((sampleIndex * 1000000L) / this.streamMetadata.sampleRate, this.firstFrameOffset + offset);
    }
}
