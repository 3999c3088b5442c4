package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * Reads one codec carried in Ogg pages: header packets give the Format (and maybe a seeker), each
 * later packet gives its granule (sample count).
 */
public abstract class OggReader {

    /** What the header packets set up. */
    public static class SetupData {
        @Nullable public Format format;
        @Nullable public SeekMapProvider oggSeeker;
    }

    protected SetupData setupData = new SetupData();

    /** Returns the granule of a data packet, or -1 if the packet is not a data packet. */
    public abstract long getGranuleOfPacket(ParsableByteArray packet);

    /** Reads one header packet into setupData; returns false once the headers are done. */
    public abstract boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData)
            throws IOException;

    /** Resets the reader; with headerData the headers are read again from the start. */
    public void reset(boolean headerData) {
        if (headerData) {
            setupData = new SetupData();
        }
    }
}
