package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Collections;

/**
 * Reads FLV audio tags: AAC (config packet, then raw frames), MP3 and G.711 A-law / mu-law. Each
 * tag body after the header byte(s) is one sample.
 */
public final class AudioTagReader {
    private static final int FORMAT_MP3 = 2;
    private static final int FORMAT_ALAW = 7;
    private static final int FORMAT_ULAW = 8;
    private static final int FORMAT_AAC = 10;
    private static final int AAC_PACKET_SEQUENCE_HEADER = 0;
    private static final int[] MP3_SAMPLE_RATES = {5512, 11025, 22050, 44100};

    private final TrackOutput output;
    private boolean formatSent;
    private int audioFormat = -1;

    public AudioTagReader(TrackOutput output) {
        this.output = output;
    }

    /** Returns true when a sample was written to the track. */
    public boolean consume(ParsableByteArray data, long timeUs) throws ParserException {
        int header = data.readUnsignedByte();
        int format = (header >> 4) & 0x0F;
        if (audioFormat == -1) {
            audioFormat = format;
            if (format == FORMAT_MP3) {
                int sampleRate = MP3_SAMPLE_RATES[(header >> 2) & 0x03];
                int channelCount = (header & 0x01) == 1 ? 2 : 1;
                sendFormat(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_MPEG)
                        .setChannelCount(channelCount).setSampleRate(sampleRate).build());
            } else if (format == FORMAT_ALAW || format == FORMAT_ULAW) {
                sendFormat(new Format.Builder()
                        .setSampleMimeType(format == FORMAT_ALAW ? MimeTypes.AUDIO_ALAW : MimeTypes.AUDIO_MLAW)
                        .setChannelCount(1).setSampleRate(8000).build());
            } else if (format != FORMAT_AAC) {
                throw ParserException.createForMalformedContainer("Audio format not supported: " + format, null);
            }
        }
        if (audioFormat == FORMAT_AAC) {
            int packetType = data.readUnsignedByte();
            if (packetType == AAC_PACKET_SEQUENCE_HEADER && !formatSent) {
                byte[] config = new byte[data.bytesLeft()];
                data.readBytes(config, 0, config.length);
                AacUtil.Config aac = AacUtil.parseAudioSpecificConfig(config);
                sendFormat(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC)
                        .setCodecs(aac.codecs).setChannelCount(aac.channelCount)
                        .setSampleRate(aac.sampleRateHz)
                        .setInitializationData(Collections.singletonList(config)).build());
                return false;
            }
            if (packetType == AAC_PACKET_SEQUENCE_HEADER || !formatSent) {
                return false;
            }
        }
        int size = data.bytesLeft();
        output.sampleData(data, size);
        output.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, size, 0, null);
        return true;
    }

    private void sendFormat(Format format) {
        output.format(format);
        formatSent = true;
    }
}
