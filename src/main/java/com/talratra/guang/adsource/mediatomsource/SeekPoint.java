package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

/**
 * A seek point made of a time and a position.
 */
public final class SeekPoint {

    /**
     * A {@code SeekPoint} whose time and position are both set to 0.
     */
    public static final SeekPoint ZERO = new SeekPoint(0, 0);

    /**
     * The time of the seek point, in microseconds.
     */
    public final long timeUs;
    /**
     * The position of the seek point.
     */
    public final long position;

    /**
     * @param timeUs   The time of the seek point, in microseconds.
     * @param position The position of the seek point.
     */
    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || SeekPoint.class != other.getClass()) {
            return false;
        }
        SeekPoint otherSeekPoint = (SeekPoint) other;
        return timeUs == otherSeekPoint.timeUs && position == otherSeekPoint.position;
    }

    @Override
    public int hashCode() {
        return (((int) timeUs) * 31) + (int) position;
    }

    @Override
    public String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }

}
