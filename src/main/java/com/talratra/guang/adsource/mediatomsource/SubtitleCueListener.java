package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Receives the full list of cues each time the rendered cues change.
 */
public interface SubtitleCueListener {
    /**
     * Called when the {@link Cue}s being rendered change.
     *
     * @param cues Signals the {@link Cue}s being rendered.
     */
    void onCues(List<Cue> cues);
}
