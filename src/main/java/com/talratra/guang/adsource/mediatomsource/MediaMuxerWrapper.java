package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.MimeTypes;

/**
 * 给 MediaMuxer（MP4）登记轨道，并回答某种样本 MIME 能否写入。
 */
public final class MediaMuxerWrapper {

    private int trackCount;

    /** 登记一条将要写入的轨道。 */
    public void registerTrack() {
        trackCount++;
    }

    public int getTrackCount() {
        return trackCount;
    }

    /** MediaMuxer 的 MP4 输出能写的样本格式。 */
    public boolean supportsMimeType(String sampleMimeType) {
        if (sampleMimeType == null) {
            return false;
        }
        switch (sampleMimeType) {
            case MimeTypes.VIDEO_H264:
            case MimeTypes.VIDEO_H265:
            case MimeTypes.VIDEO_MP4V:
            case MimeTypes.VIDEO_H263:
            case MimeTypes.AUDIO_AAC:
            case MimeTypes.AUDIO_AMR_NB:
            case MimeTypes.AUDIO_AMR_WB:
                return true;
            default:
                return false;
        }
    }
}
