/*
 * Parses the start of a FLAC stream from an ExoPlayer ExtractorInput: the stream marker, optional
 * leading ID3 data, the chain of metadata blocks and the first frame's sync code. A caller
 * consumes the marker with readStreamMarker, then calls readMetadataBlock until it returns true,
 * passing one FlacMetadataHolder whose streamInfo each block refines. The stream info block must
 * come first, because every other block type needs streamInfo set.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.common.base.Charsets;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.Id3Peeker;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

final public class FlacUtil {


    /**
     * Compared against the first four bytes read as one big-endian unsigned int.
     */
    private static final int FLAC_SIGNATURE = 0x664C6143;


    /**
     * Matches the upper 14 bits of a frame's first two bytes.
     */
    private static final int FRAME_SYNC_CODE = 0x3FFE;

    /**
     * Each seek point is an 8-byte sample number, an 8-byte byte offset and a 2-byte sample count.
     */
    private static final int SEEK_POINT_SIZE = 18;


    private FlacUtil() {
    }

    /**
     * Only peeks, so the read position is unchanged, but the peek position is left four bytes
     * further on.
     */
    public static boolean isFlacStream(ExtractorInput input) throws IOException {

        ParsableByteArray scratch = new ParsableByteArray(/* limit= */ 4);
        input.peekFully(scratch.getData(), /* offset= */ 0, /* length= */ 4);
        return scratch.readUnsignedInt() == FLAC_SIGNATURE;
    }

    public static int peekFrameSyncCode(ExtractorInput input) throws IOException {
        input.resetPeekPosition();
        ParsableByteArray scratch = new ParsableByteArray(/* limit= */ 2);
        input.peekFully(scratch.getData(), /* offset= */ 0, /* length= */ 2);
        int frameSyncBytes = scratch.readUnsignedShort();
        // Shifting right by 2 keeps the top 14 bits: bytes 0xFF 0xF8 give 0xFFF8, which becomes
        // 0x3FFE and passes, and the whole 0xFFF8 is returned.
        int frameSyncCode = frameSyncBytes >> 2;
        if (frameSyncCode != FRAME_SYNC_CODE) {
            input.resetPeekPosition();
            throw ParserException.createForMalformedContainer(
                    "First frame does not start with sync code.", /* cause= */ null);
        }
        input.resetPeekPosition();
        return frameSyncBytes;
    }

    @Nullable
    public static Metadata readMetadata(ExtractorInput input, boolean parseData)
            throws IOException {
        // With parseData false the ID3 tag is still stepped over but no frames are decoded, so the
        // empty result becomes null.
        Id3Decoder.FramePredicate filter = parseData? null: Id3Decoder.NO_FRAMES_PREDICATE;
        Metadata metadata = new Id3Peeker().peekId3Data(input, filter);
        return metadata != null && metadata.length() != 0 ? metadata : null;
    }

    @Nullable
    public static Metadata peekMetadata(ExtractorInput input, boolean parseData)
            throws IOException {
        input.resetPeekPosition();
        long initialPosition = input.getPeekPosition();
        Metadata metadata = readMetadata(input, parseData);
        // Consumes exactly the bytes the ID3 peek covered, so reading resumes just after any ID3
        // tag.
        input.skipFully((int) (input.getPeekPosition() - initialPosition));
        return metadata;
    }


    public static boolean readMetadataBlock(ExtractorInput input, FlacMetadataHolder metadataHolder)
            throws IOException {
        input.resetPeekPosition();

        ParsableBitArray scratch = new ParsableBitArray(new byte[4]);
        input.peekFully(scratch.data, /* offset= */ 0, /* length= */ 4);
        boolean lastMetadataBlock = scratch.readBit();
        int type = scratch.readBits(7);

        // The header is 1 last-block bit, 7 type bits and a 24-bit body length; 4 is added because
        // each reader below reads the header too. Bytes 0x84 00 00 28 give last=true, type 4,
        // length 44.
        int length = scratch.readBits(24) + 4;
        if (type == 0) {

            metadataHolder.streamInfo = readStreamInfo(input);
        } else {
            FlacStreamMetadata streamInfo = metadataHolder.streamInfo;
            // Any block other than stream info needs it read already, otherwise an
            // IllegalArgumentException ends parsing.
            if (streamInfo == null) {
                throw new IllegalArgumentException();
            }
            if (type == 3) {

                metadataHolder.streamInfo =
                        streamInfo.copyWithSeekTable(readSeekTable(input, length));
            } else if (type == 4) {

                metadataHolder.streamInfo =
                        streamInfo.copyWithVorbisComments(readVorbisComments(input, length));
            } else if (type == 6) {

                metadataHolder.streamInfo =
                        streamInfo.copyWithPictureFrames(Collections.singletonList(readPictureFrame(input, length)));
            } else {

                input.skipFully(length);
            }
        }
        return lastMetadataBlock;
    }

    public static void readStreamMarker(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(4);
        input.readFully(scratch.getData(), /* offset= */ 0, /* length= */ 4);
        if (scratch.readUnsignedInt() != FlacUtil.FLAC_SIGNATURE) {
            throw ParserException.createForMalformedContainer("Failed to read FLAC stream marker.",
                    /* cause= */ null);
        }
    }


    private static PictureFrame readPictureFrame(ExtractorInput input, int length) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(length);
        input.readFully(scratch.getData(), /* offset= */ 0, length);
        scratch.skipBytes(4); // Skip the block header.
        int pictureType = scratch.readInt();
        int mimeTypeLength = scratch.readInt();
        String mimeType = scratch.readString(mimeTypeLength, Charsets.US_ASCII);
        int descriptionLength = scratch.readInt();
        String description = scratch.readString(descriptionLength);
        int width = scratch.readInt();
        int height = scratch.readInt();
        int depth = scratch.readInt();
        int colors = scratch.readInt();
        int pictureDataLength = scratch.readInt();
        // The picture data must fit in what is left of the block: with length 100 and position 60
        // at most 40 bytes are allowed, and a negative length is rejected.
        if (pictureDataLength < 0 || pictureDataLength > length - scratch.getPosition()) {
            throw ParserException.createForMalformedContainer(
                    "Invalid FLAC picture data length.", /* cause= */ null);
        }
        byte[] pictureData = new byte[pictureDataLength];
        scratch.readBytes(pictureData, /* offset= */ 0, pictureDataLength);
        return new PictureFrame(
                pictureType, mimeType, description, width, height, depth, colors, pictureData);
    }

    private static FlacStreamMetadata.SeekTable readSeekTable(ExtractorInput input, int length) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(length);
        input.readFully(scratch.getData(), 0, length);
        return parseSeekTable(scratch);
    }

    /**
     * Expects the buffer at the block header: the first byte holds the last-block flag and type,
     * the next three the body size.
     */
    public static FlacStreamMetadata.SeekTable parseSeekTable(ParsableByteArray scratch) {
        scratch.skipBytes(1); // Skip metadata type.
        int seekTableSize = scratch.readUnsignedInt24();
        long seekTableEndPosition = (long) scratch.getPosition() + seekTableSize;
        // A size of 54 gives 3 points; bytes left over from a size that is not a multiple of 18
        // are skipped at the end.
        int seekPointCount = seekTableSize / SEEK_POINT_SIZE;
        long[] pointSampleNumbers = new long[seekPointCount];
        long[] pointOffsets = new long[seekPointCount];
        for (int i = 0; i < seekPointCount; i++) {
            long firstSampleNumber = scratch.readLong();
            // A sample number of -1 ends the table early, and both arrays are cut to the points
            // read so far.
            if (firstSampleNumber == -1) {
                pointSampleNumbers = Arrays.copyOf(pointSampleNumbers, i);
                pointOffsets = Arrays.copyOf(pointOffsets, i);
                break;
            }
            pointSampleNumbers[i] = firstSampleNumber;
            pointOffsets[i] = scratch.readLong();
            scratch.skipBytes(2); // Skip number of samples in the target frame.
        }
        // Moves the buffer to the end of the block wherever the loop stopped, including the rest
        // of a -1 point.
        scratch.skipBytes((int) (seekTableEndPosition - scratch.getPosition()));
        return new FlacStreamMetadata.SeekTable(pointSampleNumbers, pointOffsets);
    }


    private static FlacStreamMetadata readStreamInfo(ExtractorInput input) throws IOException {
        // The 4-byte header plus the 34-byte stream info body.
        byte[] streamInfoBytes = new byte[38];
        input.readFully(streamInfoBytes, /* offset= */ 0, 38);
        // The buffer starts with the 4-byte block header, hence the offset.
        return new FlacStreamMetadata(streamInfoBytes, /* offset= */ 4);
    }


    private static List<String> readVorbisComments(ExtractorInput input, int length)
            throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(length);
        input.readFully(scratch.getData(), /* offset= */ 0, /* length= */ length);
        scratch.skipBytes(4); // Skip the block header.
        // The two false flags tell the reader there is no Vorbis packet header before the comments
        // and no framing bit after them.
        return Arrays.asList(VorbisUtil.readVorbisCommentHeader(scratch, false, false).comments);
    }


    /**
     * Mutable so repeated readMetadataBlock calls can swap streamInfo for copies that add a seek
     * table, comments or pictures.
     */
    public static final class FlacMetadataHolder {


        @Nullable
        public FlacStreamMetadata streamInfo;

        public FlacMetadataHolder(@Nullable FlacStreamMetadata streamInfo) {
            this.streamInfo = streamInfo;
        }
    }
}
