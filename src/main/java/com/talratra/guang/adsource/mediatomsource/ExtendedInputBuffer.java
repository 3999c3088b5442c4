package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * 扩展的输入缓冲区，在 {@link DecoderInputBuffer} 的基础上增加一个长整型时间戳字段。
 *
 * @see DecoderInputBuffer 解码器输入缓冲区基类
 */
public final class ExtendedInputBuffer extends DecoderInputBuffer {
    /**
     * 缓冲区附带的时间戳。
     */
    public long timestamp;

    /**
     * 创建一个新的 {@code ExtendedInputBuffer} 实例。
     */
    public ExtendedInputBuffer() {
        // 调用父类构造函数，缓冲区替换模式为 1
        super(1);
    }
}
