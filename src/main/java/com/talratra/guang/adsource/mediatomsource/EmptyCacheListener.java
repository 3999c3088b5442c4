/*
 * A CacheEvictor that never evicts: it ignores every cache event and asks for no span-touch
 * callbacks, so it removes nothing from any cache that uses it.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.upstream.cache.CacheEvictor;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

/**
 * Default no-op implementation of {@link CacheListener}.
 */
public final class EmptyCacheListener implements CacheEvictor {

    @Override
    public boolean requiresCacheSpanTouches() {
        return false;
    }

    @Override
    public void onSpanAdded(Cache cache, CacheSpan span) {}

    @Override
    public void onStartFile(Cache cache, String key, long position, long length) {}

    @Override
    public void onSpanRemoved(Cache cache, CacheSpan span) {}

    @Override
    public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {}

    @Override
    public void onCacheInitialized() {}
}
