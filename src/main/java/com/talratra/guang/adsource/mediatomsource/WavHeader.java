package com.talratra.guang.adsource.mediatomsource;

/** WAV 文件 fmt 块里与定位有关的字段（ExoPlayer 中同名类是包内可见的）。 */
public final class WavHeader {

    /** 每秒采样帧数。 */
    public final int sampleRate;
    /** 一个数据块的字节数（PCM 时即一帧的字节数）。 */
    public final int blockAlign;

    public WavHeader(int sampleRate, int blockAlign) {
        this.sampleRate = sampleRate;
        this.blockAlign = blockAlign;
    }
}
