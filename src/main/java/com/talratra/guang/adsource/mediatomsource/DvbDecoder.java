/*
 * Decodes DVB subtitle buffers with a single parser. The parser is built from two unsigned 16-bit
 * values in the first initialization entry and is reset when asked.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.List;

public final class DvbDecoder extends BaseSubtitleDecoder {
    private final DvbSubtitleParser decoder;

    public DvbDecoder(List<byte[]> initializationData) {
        super("DvbDecoder");
        // Only entry 0 is read; an empty list throws IndexOutOfBoundsException.
        ParsableByteArray parsableByteArray = new ParsableByteArray(initializationData.get(0));
        this.decoder = new DvbSubtitleParser(parsableByteArray.readUnsignedShort(), parsableByteArray.readUnsignedShort());
    }

    @Override
    public SubtitleOutput decodeBuffer(byte[] data, int length, boolean reset) {
        if (reset) {
            this.decoder.reset();
        }
        return new DvbCueSubtitle(this.decoder.parse(data, length));
    }
}
