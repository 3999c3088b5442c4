/*
 * Receives what an extractor finds in a media stream: a TrackOutput for each track id and type, a
 * signal that tracks have ended, and a SeekMap.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

public interface ExtractorOutput {

    TrackOutput track(int id, int type);

    void endTracks();

    void seekMapReceived(SeekMap seekMap);

    /** A placeholder {@link ExtractorOutput} implementation that throws {@link
     * UnsupportedOperationException} for all methods. */
    ExtractorOutput NO_OP =
            new ExtractorOutput() {
                @Override
                public TrackOutput track(int id, int type) {
                    // Every method of NO_OP throws UnsupportedOperationException, so it only fits
                    // where the output is never called.
                    throw new UnsupportedOperationException();
                }

                @Override
                public void endTracks() {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void seekMapReceived(SeekMap seekMap) {
                    throw new UnsupportedOperationException();
                }
            };
}
