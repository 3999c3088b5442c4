package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Arrays;

public abstract class DataChunk extends BaseChunk {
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
        this.data = data == null ? ArrayUtil.EMPTY_BYTES : data;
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
            ArrayUtil.closeQuietly(dataSource);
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
