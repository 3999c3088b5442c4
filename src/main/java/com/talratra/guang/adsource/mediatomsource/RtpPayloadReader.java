package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * 读取一种 RTP 负载格式的数据并写入轨道 (ExoPlayer rtsp 模块同名接口, 该模块未提供).
 */
public interface RtpPayloadReader {

    /** 为读取到的负载建立输出轨道. */
    void createTracks(ExtractorOutput extractorOutput, int trackId);

    /** 收到第一个 RTP 包时调用. */
    void onReceivingFirstPacket(long timestamp, int sequenceNumber);

    /** 消费一个 RTP 包的负载. */
    void consume(ParsableByteArray data, long timestamp, int sequenceNumber, boolean rtpMarker);

    /** 跳转: 下一个包的 RTP 时间戳对应 timeUs. */
    void seek(long nextRtpTimestamp, long timeUs);
}
