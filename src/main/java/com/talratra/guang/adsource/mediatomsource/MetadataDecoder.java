package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

/**
 * A base class for decoders that decode {@link Metadata} from input buffers.
 */
public abstract class MetadataDecoder implements Decoder {

    @Nullable
    @Override
    public final Metadata decode(ExtendedInputBuffer buffer) {
        ByteBuffer data = AssertUtils.checkNotNull(buffer.data);
        AssertUtils.checkArgument(
                data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        return buffer.isEndOfStream() ? null : decodeBuffer(buffer, data);
    }

    @Nullable
    public abstract Metadata decodeBuffer(ExtendedInputBuffer buffer, ByteBuffer data);
}
