/*
 * Describes whether media can be seeked, its duration in microseconds, and which one or two seek
 * points bracket a given time. ConstantSeekMap gives a fixed answer for media that cannot be
 * seeked.
 */
package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Assertions;

public interface SeekMap {

    /**
     * Holds one or two seek points; the single-point constructor stores the same point in both
     * fields.
     */
    final class SeekPoints {

        public final SeekPoint first;
        public final SeekPoint second;

        public SeekPoints(SeekPoint first, SeekPoint second) {
            // Neither point may be null, since checkNotNull throws otherwise.
            this.first = Assertions.checkNotNull(first);
            this.second = Assertions.checkNotNull(second);
        }

        public SeekPoints(SeekPoint seekPoint) {
            this(seekPoint, seekPoint);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            } else if (obj == null || SeekPoints.class != obj.getClass()) {
                return false;
            }
            SeekPoints other = (SeekPoints) obj;

            return first.equals(other.first) && second.equals(other.second);
        }

        @Override
        public int hashCode() {
            // Combines both hashes so that pairs which are equal also hash alike.
            return 31 * first.hashCode() + second.hashCode();
        }

        @Override
        public String toString() {
            // A single-point pair prints as [p] and a distinct pair as [p, q].
            return "[" + first + (first.equals(second) ? "" : ", " + second) + "]";
        }

    }


    boolean isSeekable();

    long getDurationUs();


    SeekPoints getSeekPoints(long timeUs);


    class ConstantSeekMap implements SeekMap {

        private final long durationUs;
        private final SeekPoints seekPoints;

        public ConstantSeekMap(long durationUs) {
            this(durationUs, 0);
        }

        public ConstantSeekMap(long durationUs, long startPosition) {
            this.durationUs = durationUs;
            // A zero start reuses the shared ZERO point; any other start builds a new point from 0
            // and startPosition.
            this.seekPoints =
                    new SeekPoints(startPosition == 0 ? SeekPoint.ZERO : new SeekPoint(0, startPosition));
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public SeekPoints getSeekPoints(long timeUs) {
            // Returns the same points for every time, because the map cannot seek.
            return seekPoints;
        }

    }

}
