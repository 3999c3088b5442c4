/*
 * ExoPlayer Extractor for the FLV format, run as a state machine inside read: file header, skip of
 * the previous-tag-size field, tag header, then tag body, looping back to the skip. Audio and
 * video tags go to readers created from the header flags, script tags go to ScriptTagReader until
 * a seek map has been sent, and other tags are skipped. One seek map is sent per extractor: an
 * index built from script keyframes when a duration is known, otherwise an unseekable map as soon
 * as audio or video arrives. When no duration is known, timestamps are shifted so the first
 * consumed tag starts at zero.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.Extractor;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.IndexSeekMap;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class FlvExtractor implements Extractor
{
    private static final int FLV_SIGNATURE = 4607062;
    /**
     * States 1 to 4 are the values read switches on; the methods set them as plain numbers.
     */
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_SKIP_HEADER = 2;
    private static final int STATE_READING_TAG_HEADER = 3;
    private static final int STATE_READING_TAG_DATA = 4;
    private static final int FLV_HEADER_BODY_SIZE = 9;
    private static final int TAG_HEADER_SIZE = 11;
    private static final int TAG_AUDIO = 8;
    private static final int TAG_VIDEO = 9;
    private static final int TAG_SCRIPT = 18;
    /**
     * Each call yields an array holding one new extractor.
     */
    public static final ExtractorsFactory FACTORY = () -> new Extractor[] { new FlvExtractor() };
    /**
     * Reusable scratch buffers sized for the sniff fields, the 9-byte file header and the 11-byte
     * tag header.
     */
    private final ParsableByteArray scratch4;
    private final ParsableByteArray scratch9;
    private final ParsableByteArray scratch11;
    /**
     * Grows when needed and is reused for every tag body.
     */
    private final ParsableByteArray tagData;
    private final ScriptTagReader scriptReader;
    private ExtractorOutput output;
    private int tagType;
    private int tagDataSize;
    private long tagTimestampUs;
    private AudioTagReader audioReader;
    private VideoTagReader videoReader;
    private int state;
    private int bytesToSkip;
    private boolean seekMapSent;
    private boolean timestampOffsetSet;
    private long timestampOffsetUs;
    
    public FlvExtractor() {
        super();
        this.scratch4 = new ParsableByteArray(4);
        this.scratch9 = new ParsableByteArray(9);
        this.scratch11 = new ParsableByteArray(11);
        this.tagData = new ParsableByteArray();
        this.scriptReader = new ScriptTagReader();
        this.state = 1;
    }
    
    @Override
    public boolean sniff(final ExtractorInput input) throws IOException {
        // Peeks without consuming input: a 3-byte signature, then a 2-byte value whose bits under
        // mask 0xFA must be zero, then a 4-byte header length used to jump to the first
        // previous-tag-size field, which must be zero.
        input.peekFully(this.scratch4.getData(), 0, 3);
        this.scratch4.setPosition(0);
        if (this.scratch4.readUnsignedInt24() != 4607062) {
            return false;
        }
        input.peekFully(this.scratch4.getData(), 0, 2);
        this.scratch4.setPosition(0);
        if ((this.scratch4.readUnsignedShort() & 0xFA) != 0x0) {
            return false;
        }
        input.peekFully(this.scratch4.getData(), 0, 4);
        this.scratch4.setPosition(0);
        final int offset = this.scratch4.readInt();
        input.resetPeekPosition();
        input.advancePeekPosition(offset);
        input.peekFully(this.scratch4.getData(), 0, 4);
        this.scratch4.setPosition(0);
        return this.scratch4.readInt() == 0;
    }
    
    @Override
    public void init(final ExtractorOutput output) {
        this.output = output;
    }
    
    @Override
    public void seek(final long position, final long timeUs) {
        // Seeking to byte 0 restarts at the file header and recomputes the timestamp offset; any
        // other position is treated as the start of a tag header.
        if (position == 0L) {
            this.state = 1;
            this.timestampOffsetSet = false;
        }
        else {
            this.state = 3;
        }
        // Drops any skip that was pending before the seek.
        this.bytesToSkip = 0;
    }
    
    @Override
    public void release() {
    }
    
    @Override
    public int read(final ExtractorInput input, final PositionHolder seekPosition) throws IOException {
        // init must have been called before read.
        Assertions.checkNotNull(this.output);
        // States loop here until a step ends the call: -1 at a clean end of input at a header, or
        // 0 after a tag handed to a reader; skipped tags just continue.
        while (true) {
            switch (this.state) {
                case 1: {
                    if (!this.readFlvHeader(input)) {
                        return -1;
                    }
                    continue;
                }
                case 2: {
                    this.skipPreviousTagSize(input);
                    continue;
                }
                case 3: {
                    if (!this.readTagHeader(input)) {
                        return -1;
                    }
                    continue;
                }
                case 4: {
                    if (this.readTagBody(input)) {
                        return 0;
                    }
                    continue;
                }
                default: {
                    throw new IllegalStateException();
                }
            }
        }
    }
    
    @RequiresNonNull({ "extractorOutput" })
    private boolean readFlvHeader(final ExtractorInput input) throws IOException {
        // With allowEndOfInput set, readFully returns false only on a clean end before any byte is
        // read, which read reports as end of input.
        if (!input.readFully(this.scratch9.getData(), 0, 9, true)) {
            return false;
        }
        this.scratch9.setPosition(0);
        this.scratch9.skipBytes(4);
        // Byte 4 holds the flags; bit 0x4 enables an audio track with id 8 and bit 0x1 a video
        // track with id 9, each created once even if the header is read again after a seek to 0.
        final int flags = this.scratch9.readUnsignedByte();
        final boolean hasAudio = (flags & 0x4) != 0x0;
        final boolean hasVideo = (flags & 0x1) != 0x0;
        if (hasAudio && this.audioReader == null) {
            this.audioReader = new AudioTagReader(this.output.track(8, 1));
        }
        if (hasVideo && this.videoReader == null) {
            this.videoReader = new VideoTagReader(this.output.track(9, 2));
        }
        this.output.endTracks();
        // The last header field is the header length; the skip covers header bytes beyond the 9
        // already read plus the 4-byte previous-tag-size field, so a length of 9 gives a skip of
        // 4.
        this.bytesToSkip = this.scratch9.readInt() - 9 + 4;
        this.state = 2;
        return true;
    }
    
    private void skipPreviousTagSize(final ExtractorInput input) throws IOException {
        input.skipFully(this.bytesToSkip);
        this.bytesToSkip = 0;
        this.state = 3;
    }
    
    private boolean readTagHeader(final ExtractorInput input) throws IOException {
        if (!input.readFully(this.scratch11.getData(), 0, 11, true)) {
            return false;
        }
        this.scratch11.setPosition(0);
        // Layout: type byte, 24-bit data size, 24-bit timestamp and an upper 8-bit extension in
        // milliseconds, converted to microseconds, then 3 skipped bytes; a lower part of 1000 with
        // extension 0 gives 1000000 us.
        this.tagType = this.scratch11.readUnsignedByte();
        this.tagDataSize = this.scratch11.readUnsignedInt24();
        this.tagTimestampUs = this.scratch11.readUnsignedInt24();
        this.tagTimestampUs = (this.scratch11.readUnsignedByte() << 24 | this.tagTimestampUs) * 1000L;
        this.scratch11.skipBytes(3);
        this.state = 4;
        return true;
    }
    
    @RequiresNonNull({ "extractorOutput" })
    private boolean readTagBody(final ExtractorInput input) throws IOException {
        final long timestampUs = this.getCurrentTimestampUs();
        boolean output = true;
        boolean wasConsumed;
        // A tag is consumed only when a matching reader exists; script tags are read only until a
        // seek map has been sent.
        if (this.tagType == 8 && this.audioReader != null) {
            this.maybeOutputSeekMap();
            wasConsumed = this.audioReader.consume(this.readTagData(input), timestampUs);
        }
        else if (this.tagType == 9 && this.videoReader != null) {
            this.maybeOutputSeekMap();
            wasConsumed = this.videoReader.consume(this.readTagData(input), timestampUs);
        }
        else if (this.tagType == 18 && !this.seekMapSent) {
            wasConsumed = this.scriptReader.consume(this.readTagData(input), timestampUs);
            final long durationUs = this.scriptReader.getDurationUs();
            // The unset-time sentinel means no duration has been found, so no indexed seek map is
            // sent for this tag.
            if (durationUs != -9223372036854775807L) {
                this.output.seekMap(new IndexSeekMap(this.scriptReader.getKeyframePositions(), this.scriptReader.getKeyframeTimesUs(), durationUs));
                this.seekMapSent = true;
            }
        }
        else {
            // Tags that are not handled are skipped whole, and read continues instead of
            // returning.
            input.skipFully(this.tagDataSize);
            wasConsumed = false;
            output = false;
        }
        // The offset is fixed at the first consumed tag: with no known duration that tag's
        // timestamp is subtracted so output starts at zero; otherwise timestamps pass through
        // unchanged.
        if (!this.timestampOffsetSet && wasConsumed) {
            this.timestampOffsetSet = true;
            this.timestampOffsetUs = ((this.scriptReader.getDurationUs() == -9223372036854775807L) ? (-this.tagTimestampUs) : 0L);
        }
        // Every tag is followed by a 4-byte previous-tag-size field, skipped in state 2.
        this.bytesToSkip = 4;
        this.state = 2;
        return output;
    }
    
    private ParsableByteArray readTagData(final ExtractorInput input) throws IOException {
        // The buffer at least doubles when too small, so capacity 100 with a 150-byte tag gives
        // 200; the limit keeps readers inside this tag's bytes.
        if (this.tagDataSize > this.tagData.capacity()) {
            this.tagData.reset(new byte[Math.max(this.tagData.capacity() * 2, this.tagDataSize)], 0);
        }
        else {
            this.tagData.setPosition(0);
        }
        this.tagData.setLimit(this.tagDataSize);
        input.readFully(this.tagData.getData(), 0, this.tagDataSize);
        return this.tagData;
    }
    
    @RequiresNonNull({ "extractorOutput" })
    private void maybeOutputSeekMap() {
        if (!this.seekMapSent) {
            this.output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
            this.seekMapSent = true;
        }
    }
    
    /**
     * Before the offset is fixed, a stream with no known duration reports 0, matching the offset
     * that will cancel this tag's timestamp.
     */
    private long getCurrentTimestampUs() {
        if (this.timestampOffsetSet) {
            return this.timestampOffsetUs + this.tagTimestampUs;
        }
        if (this.scriptReader.getDurationUs() == -9223372036854775807L) {
            return 0L;
        }
        return this.tagTimestampUs;
    }
}
