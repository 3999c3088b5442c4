package com.talratra.guang.adsource.mediatomsource;

/**
 * 一个 RTP 包（RFC 3550）；重排队列按 16 位序号排序。
 */
public final class RtpPacket {

    /** 16 位序号，0..65535 循环。 */
    public final int sequenceNumber;

    public RtpPacket(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber & 0xFFFF;
    }
}
