/*
 * Wraps a parsed TTML node tree for ExoPlayer's Subtitle interface. Cue lookups delegate to the
 * root node with the global styles, region map and image map. The event timestamps are read once
 * from the root in the constructor, and index and search calls work on that cached array.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Util;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A representation of a TTML subtitle.
 */
public final class TtmlSubtitle implements Subtitle {

    private final TtmlNode root;
    private final long[] eventTimes;
    private final Map<String, TtmlStyle> globalStyles;
    private final Map<String, TtmlRegion> regionMap;
    private final Map<String, String> imageMap;

    public TtmlSubtitle(
            TtmlNode root, Map<String, TtmlStyle> globalStyles, Map<String, TtmlRegion> regionMap, Map<String, String> imageMap) {
        this.root = root;
        this.regionMap = regionMap;
        this.imageMap = imageMap;
        // A null global style map becomes an empty map; others are wrapped read-only. regionMap
        // and imageMap are stored as given.
        this.globalStyles =
                globalStyles != null ? Collections.unmodifiableMap(globalStyles) : Collections.<String, TtmlStyle>emptyMap();
        // The cached array is the basis for every event-time method below.
        this.eventTimes = root.getEventTimesUs();
    }

    @VisibleForTesting
    public Map<String, TtmlStyle> getGlobalStyles() {
        return globalStyles;
    }

    @VisibleForTesting
    public TtmlNode getRoot() {
        return root;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return root.getCues(timeUs, globalStyles, regionMap, imageMap);
    }

    @Override
    public long getEventTime(int index) {
        // An index outside 0..getEventTimeCount()-1 throws ArrayIndexOutOfBoundsException.
        return eventTimes[index];
    }

    @Override
    public int getEventTimeCount() {
        return eventTimes.length;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // With inclusive=false, the search finds the first event strictly after timeUs and
        // requires ascending eventTimes. For times {0, 1000, 2000}, timeUs 1000 gives 2. timeUs
        // 2000 gives 3, equal to the length, so the method returns -1.
        int index = Util.binarySearchCeil(eventTimes, timeUs, false, false);
        return index < eventTimes.length ? index : -1;
    }
}
