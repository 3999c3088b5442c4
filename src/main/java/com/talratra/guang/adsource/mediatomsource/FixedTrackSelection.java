package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;

/**
 * A track selection that only selects a single fixed track.
 */
public final class FixedTrackSelection extends BaseTrackSelection {

    @Nullable
    private final Object selectionData;
    private final int selectionReason;

    /**
     * @param group The {@link TrackGroup}.
     * @param track The index of the selected track within the {@link TrackGroup}.
     */
    public FixedTrackSelection(TrackGroup group, int track) {
        this(group, track, C.SELECTION_REASON_UNKNOWN);
    }

    /**
     * @param group The {@link TrackGroup}.
     * @param track The index of the selected track within the {@link TrackGroup}.
     * @param type  The type of the selection.
     */
    public FixedTrackSelection(
            TrackGroup group,
            int track,
            int type) {
        this(group, track, type, C.SELECTION_REASON_UNKNOWN, null);
    }

    /**
     * @param group The {@link TrackGroup}.
     * @param track The index of the selected track within the {@link TrackGroup}.
     * @param type  The type of the selection.
     * @param reason The reason for the selection, or {@link C#SELECTION_REASON_UNKNOWN}.
     * @param data Optional data associated with the selection, or {@code null}.
     */
    public FixedTrackSelection(
            TrackGroup group,
            int track,
            int type,
            int reason,
            @Nullable Object data) {
        // The single track is wrapped in a one-element array, which is why getSelectedIndex is
        // always 0.
        super(group, new int[]{track}, type);
        selectionReason = reason;
        selectionData = data;
    }

    /**
     * The selection never changes during playback, so position, buffer and queue inputs are
     * ignored.
     */
    @Override
    public void updateSelectedTrack(
            long playbackPositionUs,
            long bufferedDurationUs,
            long availableDurationUs,
            List<? extends MediaChunk> queue,
            MediaChunkIterator[] mediaChunkIterators) {
        // Do nothing.
    }

    @Override
    public int getSelectedIndex() {
        return 0;
    }

    @Override
    public int getSelectionReason() {
        // Reason and data are fixed at construction and returned unchanged for the object's
        // lifetime.
        return selectionReason;
    }

    @Nullable
    @Override
    public Object getSelectionData() {
        return selectionData;
    }
}
