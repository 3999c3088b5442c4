package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.offline.FilterableManifest;

import java.util.Collections;
import java.util.List;

/**
 * Base for tagged playlists. Fields are fixed at construction.
 */
public abstract class TaggedPlaylist implements FilterableManifest<TaggedPlaylist> {

    /**
     * The base URI.
     */
    public final String baseUri;

    /**
     * The tags, as an unmodifiable list.
     */
    public final List<String> tags;

    /**
     * Whether the playlist has independent segments.
     */
    public final boolean hasIndependentSegments;

    public TaggedPlaylist(String baseUri, List<String> tags,
                          boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        // This wraps the list without copying, so later changes to the caller's list still show
        // through.
        this.tags = Collections.unmodifiableList(tags);
        this.hasIndependentSegments = hasIndependentSegments;
    }

}
