package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.source.chunk.Chunk;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Arrays;
import com.google.android.exoplayer2.upstream.DataSource;

public abstract class DataChunk extends Chunk {
    private static final int BUFFER_SIZE = 16 * 1024;

    // Contiguous loaded data.
    private byte[] data;

    private volatile boolean loadCanceled;

    public DataChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            int type,
            Format trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            @Nullable byte[] data) {
        super(
                dataSource,
                dataSpec,
                type,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                C.TIME_UNSET,
                C.TIME_UNSET);
        this.data = data == null ? Util.EMPTY_BYTE_ARRAY : data;
    }

    /**
     * Ensures that the internal array will be large enough to have capacity for at least {@code
     * limit} bytes.
     */
    private void ensureBufferCapacity(int limit) {
        if (data.length < limit + BUFFER_SIZE) {
            data = Arrays.copyOf(data, data.length + BUFFER_SIZE);
        }
    }

    // Loadable implementation

    @Override
    public final void cancelLoad() {
        loadCanceled = true;
    }

    @Override
    public final void load() throws IOException {
        try {
            dataSource.open(dataSpec);
            int limit = 0;
            int bytesRead = 0;
            while (bytesRead != C.RESULT_END_OF_INPUT && !loadCanceled) {
                ensureBufferCapacity(limit);
                bytesRead = dataSource.read(data, limit, BUFFER_SIZE);
                if (bytesRead != C.RESULT_END_OF_INPUT) {
                    limit += bytesRead;
                }
            }
            if (!loadCanceled) {
                consume(data, limit);
            }
        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
    }

    // Internal methods.

    public abstract void consume(byte[] data, int limit) throws IOException;

    /**
     * Returns the loaded data.
     */
    public byte[] getData() {
        return data;
    }
}
