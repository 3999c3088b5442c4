package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.Assertions;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;
import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class MpegAudioStreamReader implements ElementaryStreamReader {
    private static final int HEADER_SIZE = 4;
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_FRAME = 2;
    private static final int STATE_READING_HEADER = 1;
    private int bytesRead;
    private final MpegAudioUtil.Header header;

    @Nullable
    private final String language;
    private boolean previousByteWasSync;
    private boolean hasOutputFormat;
    private long timeUs;
    private TrackOutput output;
    private String trackId;
    private int state = 0;
    private final ParsableByteArray headerScratch = new ParsableByteArray(4);
    private int frameSize;
    private long frameDurationUs;

    public MpegAudioStreamReader() {
        this(null);
    }

    // Looks for the frame sync: a 0xFF byte followed by a byte with its top three bits set.
    private void findSync(ParsableByteArray data) {
        byte[] bytes = data.getData();
        int position = data.getPosition();
        int limit = data.limit();
        for (int i = position; i < limit; i++) {
            boolean isFF = (bytes[i] & 255) == 255;
            boolean foundSync = this.previousByteWasSync && (bytes[i] & 224) == 224;
            this.previousByteWasSync = isFF;
            if (foundSync) {
                data.setPosition(i + 1);
                this.previousByteWasSync = false;
                this.headerScratch.getData()[1] = bytes[i];
                this.bytesRead = 2;
                this.state = 1;
                return;
            }
        }
        data.setPosition(limit);
    }

    @RequiresNonNull({"output"})
    private void readFrame(ParsableByteArray data) {
        int min = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
        this.output.sampleData(data, min);
        int i = this.bytesRead + min;
        this.bytesRead = i;
        if (i < this.frameSize) {
            return;
        }
        if (this.timeUs != -9223372036854775807L) {
            this.output.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
            this.timeUs += this.frameDurationUs;
        }
        this.bytesRead = 0;
        this.state = 0;
    }

    @RequiresNonNull({"output"})
    private void readHeader(ParsableByteArray data) {
        int min = Math.min(data.bytesLeft(), 4 - this.bytesRead);
        data.readBytes(this.headerScratch.getData(), this.bytesRead, min);
        int i = this.bytesRead + min;
        this.bytesRead = i;
        if (i < 4) {
            return;
        }
        this.headerScratch.setPosition(0);
        if (this.header.setForHeaderData(this.headerScratch.readInt())) {
            MpegAudioUtil.Header frameHeader = this.header;
            this.frameSize = frameHeader.frameSize;
            if (!this.hasOutputFormat) {
                long samplesPerFrame = frameHeader.samplesPerFrame;
                this.frameDurationUs = 1000000 * samplesPerFrame / frameHeader.sampleRate;
                Format format = new Format.Builder().setId(this.trackId).setSampleMimeType(frameHeader.mimeType).setMaxInputSize(4096).setChannelCount(this.header.channels).setSampleRate(this.header.sampleRate).setLanguage(this.language).build();
                this.output.format(format);
                this.hasOutputFormat = true;
            }
            this.headerScratch.setPosition(0);
            this.output.sampleData(this.headerScratch, 4);
            this.state = 2;
            return;
        }
        this.bytesRead = 0;
        this.state = 1;
    }

    @Override
    public void consume(ParsableByteArray data) {
        Assertions.checkStateNotNull(this.output);
        while (data.bytesLeft() > 0) {
            int i = this.state;
            if (i == 0) {
                findSync(data);
            } else if (i != 1) {
                if (i != 2) {
                    throw new IllegalStateException();
                }
                readFrame(data);
            } else {
                readHeader(data);
            }
        }
    }

    @Override
    public void init(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator trackIdGenerator) {
        trackIdGenerator.generateNewId();
        this.trackId = trackIdGenerator.getFormatId();
        this.output = extractorOutput.track(trackIdGenerator.getTrackId(), 1);
    }

    @Override
    public void packetFinished() {
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        if (pesTimeUs != -9223372036854775807L) {
            this.timeUs = pesTimeUs;
        }
    }

    @Override
    public void seek() {
        this.state = 0;
        this.bytesRead = 0;
        this.previousByteWasSync = false;
        this.timeUs = -9223372036854775807L;
    }

    public MpegAudioStreamReader(@Nullable String language) {
        this.headerScratch.getData()[0] = -1;
        this.header = new MpegAudioUtil.Header();
        this.timeUs = -9223372036854775807L;
        this.language = language;
    }
}
