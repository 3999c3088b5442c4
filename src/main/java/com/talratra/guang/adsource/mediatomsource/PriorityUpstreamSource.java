/*
 * Forwards every DataSource call to a wrapped upstream source, but first checks with ExoPlayer's
 * PriorityTaskManager on open and on each read. proceedOrThrow throws PriorityTooLowException, an
 * IOException, while a higher-priority task is registered, so a lower-priority load fails at its
 * next open or read.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Wraps an DataSource and calls into PriorityTaskManager before each open and read. Both
 * collaborators must be non-null.
 */
public final class PriorityUpstreamSource implements DataSource {
    private final DataSource upstream;
    private final PriorityTaskManager priorityTaskManager;
    private final int priority;

    /**
     * A null upstream or manager fails here with an exception rather than on first use.
     */
    public PriorityUpstreamSource(DataSource upstream, PriorityTaskManager priorityTaskManager, int priority) {
        this.upstream = Assertions.checkNotNull(upstream);
        this.priorityTaskManager = Assertions.checkNotNull(priorityTaskManager);
        this.priority = priority;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Checked before opening, so nothing is opened while the priority is too low.
        this.priorityTaskManager.proceedOrThrow(this.priority);
        return this.upstream.open(dataSpec);
    }

    @Override
    public void addTransferListener(TransferListener dataSourceListener) {
        Assertions.checkNotNull(dataSourceListener);
        this.upstream.addTransferListener(dataSourceListener);
    }

    @Override
    public void close() throws IOException {
        // close does not consult the manager, so a source stopped by priority can still be closed.
        this.upstream.close();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    @Nullable
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        this.priorityTaskManager.proceedOrThrow(this.priority);
        return this.upstream.read(buffer, offset, length);
    }
}
