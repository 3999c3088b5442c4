package com.talratra.guang.adsource.mediatomsource;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Wraps an UpstreamSource and calls into PriorityTaskManager before each open and read. Both
 * collaborators must be non-null.
 */
public final class PriorityUpstreamSource implements UpstreamSource {
    private final UpstreamSource upstream;
    private final PriorityTaskManager priorityTaskManager;
    private final int priority;

    public PriorityUpstreamSource(UpstreamSource upstream, PriorityTaskManager priorityTaskManager, int priority) {
        this.upstream = NullChecks.checkNotNull(upstream);
        this.priorityTaskManager = NullChecks.checkNotNull(priorityTaskManager);
        this.priority = priority;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Called with this source's priority before delegating the open. PriorityTaskManager's d
        // may block or throw depending on the higher-priority work it tracks.
        this.priorityTaskManager.d(this.priority);
        return this.upstream.open(dataSpec);
    }

    @Override
    public void addTransferListener(DataSourceListener dataSourceListener) {
        NullChecks.checkNotNull(dataSourceListener);
        this.upstream.addTransferListener(dataSourceListener);
    }

    @Override
    public void close() throws IOException {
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
        // Checked again on every read, so a transfer that has already started still passes through
        // the manager each time.
        this.priorityTaskManager.d(this.priority);
        return this.upstream.read(buffer, offset, length);
    }
}
