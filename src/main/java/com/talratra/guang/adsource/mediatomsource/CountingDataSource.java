package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.TransferListener;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Wraps another DataSource, counting bytes read and remembering the URI and headers of the last
 * open.
 */
public final class CountingDataSource implements DataSource {

    private final DataSource upstream;
    private Uri lastOpenedUri;
    private Map<String, List<String>> lastResponseHeaders;
    private long bytesRead;

    /**
     * @param dataSource The upstream {@link DataSource}.
     */
    public CountingDataSource(DataSource dataSource) {
        this.upstream = Assertions.checkNotNull(dataSource);
        lastOpenedUri = Uri.EMPTY;
        lastResponseHeaders = Collections.emptyMap();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Assertions.checkNotNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Records the requested URI first, so getLastOpenedUri reflects this request even if the
        // upstream open throws.
        lastOpenedUri = dataSpec.uri;
        lastResponseHeaders = Collections.emptyMap();
        long length = upstream.open(dataSpec);
        // After opening, the upstream's actual URI (for example after a redirect) replaces the
        // requested one; a null URI here throws.
        lastOpenedUri = Assertions.checkNotNull(getUri());
        lastResponseHeaders = getResponseHeaders();
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = upstream.read(buffer, offset, length);
        // -1 marks end of input and must not be subtracted from the count.
        if (bytesRead != -1) {
            this.bytesRead += bytesRead;
        }
        return bytesRead;
    }

    @Override
    @Nullable
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        // Closing keeps bytesRead; only resetBytesRead clears it, so the count can span several
        // opens.
        upstream.close();
    }

    /**
     * Returns the number of bytes that have been read since the last call to {@link
     * #resetBytesRead()}.
     */
    public long getBytesRead() {
        return bytesRead;
    }

    /**
     * Returns the URI opened in the last call to {@link #open(DataSpec)}.
     */
    public Uri getLastOpenedUri() {
        return lastOpenedUri;
    }

    /**
     * Returns the response headers fetched by the latest {@link #open(DataSpec)} call.
     */
    public Map<String, List<String>> getLastResponseHeaders() {
        return lastResponseHeaders;
    }

    /**
     * Resets the number of bytes read as returned by {@link #getBytesRead()}.
     */
    public void resetBytesRead() {
        bytesRead = 0;
    }
}
