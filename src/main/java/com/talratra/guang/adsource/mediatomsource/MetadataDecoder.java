package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

/**
 * A base class for decoders that decode {@link Metadata} from input buffers.
 */
public abstract class MetadataDecoder implements com.google.android.exoplayer2.metadata.MetadataDecoder {

    @Nullable
    @Override
    public final Metadata decode(MetadataInputBuffer buffer) {
        ByteBuffer data = Assertions.checkNotNull(buffer.data);
        Assertions.checkArgument(
                data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        return buffer.isEndOfStream() ? null : decodeBuffer(buffer, data);
    }

    @Nullable
    public abstract Metadata decodeBuffer(MetadataInputBuffer buffer, ByteBuffer data);
}
