package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.text.Cue;

/**
 * TTML 的显示区域（ExoPlayer 中同名类是包内可见的）：位置和宽度都是占画面的比例，未设为 Cue.DIMEN_UNSET。
 */
public final class TtmlRegion {

    public final String id;
    public final float position;
    public final float line;
    public final float width;

    public TtmlRegion(String id) {
        this(id, Cue.DIMEN_UNSET, Cue.DIMEN_UNSET, Cue.DIMEN_UNSET);
    }

    public TtmlRegion(String id, float position, float line, float width) {
        this.id = id;
        this.position = position;
        this.line = line;
        this.width = width;
    }
}
