package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.video.AvcConfig;

/**
 * Reads FLV video tags carrying H.264 (AVC). The config packet gives the format; each NALU packet
 * is rewritten from length-prefixed NAL units to start-code-prefixed ones and written as one sample.
 */
public final class VideoTagReader {
    private static final int CODEC_AVC = 7;
    private static final int FRAME_KEY = 1;
    private static final int PACKET_SEQUENCE_HEADER = 0;
    private static final int PACKET_NALU = 1;
    private static final byte[] START_CODE = {0, 0, 0, 1};

    private final TrackOutput output;
    private final ParsableByteArray startCode = new ParsableByteArray(START_CODE.length);
    private final ParsableByteArray nalLength = new ParsableByteArray(4);
    private int nalUnitLengthFieldLength;
    private boolean formatSent;

    public VideoTagReader(TrackOutput output) {
        this.output = output;
    }

    /** Returns true when a sample was written to the track. */
    public boolean consume(ParsableByteArray data, long timeUs) throws ParserException {
        int header = data.readUnsignedByte();
        int frameType = (header >> 4) & 0x0F;
        int codec = header & 0x0F;
        if (codec != CODEC_AVC) {
            throw ParserException.createForMalformedContainer("Video format not supported: " + codec, null);
        }
        int packetType = data.readUnsignedByte();
        long compositionTimeUs = data.readInt24() * 1000L;
        if (packetType == PACKET_SEQUENCE_HEADER && !formatSent) {
            AvcConfig avc = AvcConfig.parse(data);
            nalUnitLengthFieldLength = avc.nalUnitLengthFieldLength;
            output.format(new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264)
                    .setCodecs(avc.codecs).setWidth(avc.width).setHeight(avc.height)
                    .setPixelWidthHeightRatio(avc.pixelWidthHeightRatio)
                    .setInitializationData(avc.initializationData).build());
            formatSent = true;
            return false;
        }
        if (packetType != PACKET_NALU || !formatSent) {
            return false;
        }
        int sampleSize = 0;
        byte[] lengthBytes = nalLength.getData();
        int lengthOffset = 4 - nalUnitLengthFieldLength;
        while (data.bytesLeft() >= nalUnitLengthFieldLength) {
            // The length field is right-aligned in a 4-byte buffer and read as one big-endian int.
            lengthBytes[0] = 0;
            lengthBytes[1] = 0;
            lengthBytes[2] = 0;
            data.readBytes(lengthBytes, lengthOffset, nalUnitLengthFieldLength);
            nalLength.setPosition(0);
            int nalSize = Math.min(nalLength.readUnsignedIntToInt(), data.bytesLeft());
            startCode.reset(START_CODE);
            output.sampleData(startCode, START_CODE.length);
            output.sampleData(data, nalSize);
            sampleSize += START_CODE.length + nalSize;
        }
        int flags = frameType == FRAME_KEY ? C.BUFFER_FLAG_KEY_FRAME : 0;
        output.sampleMetadata(timeUs + compositionTimeUs, flags, sampleSize, 0, null);
        return true;
    }
}
