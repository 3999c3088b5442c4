/*
 * Models a straight line in one of three forms: NonVertical (y = slope·x + intercept), Vertical
 * (fixed x, no y function) and a NaN singleton. A line starts from a first point via mapping and
 * is finished with a second point or a slope; vertical, horizontal and forNaN build special cases
 * directly. Each line's inverse is computed once, cached and linked back, so inverting twice
 * returns the original object.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.primitives.Doubles;
import com.google.common.base.Preconditions;
import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.concurrent.LazyInit;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
@Beta
public abstract class LinearTransformation {

    /**
     * Both coordinates must be finite, otherwise IllegalArgumentException; NaN and infinities are
     * rejected here.
     */
    public static LinearTransformationBuilder mapping(double x1, double y1) {
        Preconditions.checkArgument(Doubles.isFinite(x1) && Doubles.isFinite(y1));
        return new LinearTransformationBuilder(x1, y1);
    }

    public abstract double transform(double x);

    public abstract boolean isVertical();

    public abstract boolean isHorizontal();

    public abstract double slope();

    public abstract LinearTransformation inverse();

    public static LinearTransformation vertical(double x) {
        Preconditions.checkArgument(Doubles.isFinite(x));
        return new Vertical(x);
    }

    public static LinearTransformation horizontal(double y) {
        Preconditions.checkArgument(Doubles.isFinite(y));
        // A horizontal line is a zero-slope NonVertical with y as its intercept.
        return new NonVertical(0.0, y);
    }

    public static LinearTransformation forNaN() {
        return NotANumber.INSTANCE;
    }

    /**
     * Stands for an undefined line: every result is NaN and it is its own inverse.
     */
    public static final class NotANumber extends LinearTransformation {
        public static final NotANumber INSTANCE = new NotANumber();

        private NotANumber() {}

        @Override
        public boolean isVertical() {
            return false;
        }

        @Override
        public boolean isHorizontal() {
            return false;
        }

        @Override
        public double slope() {
            return Double.NaN;
        }

        @Override
        public double transform(double x) {
            return Double.NaN;
        }

        @Override
        public LinearTransformation inverse() {
            return this;
        }

        @Override
        public String toString() {
            return "NaN";
        }
    }

    public static final class LinearTransformationBuilder {
        private final double x1;
        private final double y1;

        private LinearTransformationBuilder(double x1, double y1) {
            this.x1 = x1;
            this.y1 = y1;
        }

        /**
         * E.g. mapping(1, 3).and(3, 7): slope (7 − 3) / (3 − 1) = 2, intercept 3 − 2·1 = 1, so y =
         * 2x + 1 and transform(4) gives 9.
         */
        public LinearTransformation and(double x2, double y2) {
            Preconditions.checkArgument(Doubles.isFinite(x2) && Doubles.isFinite(y2));
            if (x2 == x1) {
                // Equal x values give a vertical line, but the points must differ; the same point
                // twice is rejected.
                Preconditions.checkArgument(y2 != y1);
                return new Vertical(x1);
            } else {
                return withSlope((y2 - y1) / (x2 - x1));
            }
        }

        public LinearTransformation withSlope(double slope) {
            // NaN slope is rejected; an infinite slope, such as a ratio that overflowed in and(),
            // falls through to a vertical line at x1.
            Preconditions.checkArgument(!Double.isNaN(slope));
            if (Doubles.isFinite(slope)) {
                double yIntercept = y1 - (slope * x1);
                return new NonVertical(slope, yIntercept);
            } else {
                return new Vertical(x1);
            }
        }
    }

    public static final class NonVertical extends LinearTransformation {
        public final double slope;
        public final double yIntercept;

        /**
         * Cached inverse, filled on the first inverse() call or set by the constructor when this
         * line is itself an inverse.
         */
        @LazyInit @CheckForNull public LinearTransformation inverse;

        public NonVertical(double slope, double yIntercept) {
            this.slope = slope;
            this.yIntercept = yIntercept;
        }

        public NonVertical(double slope, double yIntercept, LinearTransformation inverse) {
            this.slope = slope;
            this.yIntercept = yIntercept;
            this.inverse = inverse;
        }

        @Override
        public boolean isVertical() {
            return false;
        }

        @Override
        public boolean isHorizontal() {
            return slope == 0.0;
        }

        @Override
        public double slope() {
            return slope;
        }

        @Override
        public double transform(double x) {
            return (x * slope) + yIntercept;
        }

        @Override
        public LinearTransformation inverse() {
            LinearTransformation result = inverse;
            // Assigns and returns in one expression, so the first call stores the result and later
            // calls reuse it.
            return (result == null) ? inverse = createInverse() : result;
        }

        /*
         * The slope of the inverse is (1 / slope). Or the inverse may be a vertical line, if the
         * slope is zero.
         */
        private LinearTransformation createInverse() {
            // E.g. inverting y = 2x + 1 gives slope 0.5 and intercept −1 / 2 = −0.5, which maps 9
            // back to 4; passing this makes the inverse's inverse this very object.
            return (slope != 0.0)
                    ? new NonVertical(1.0 / slope, (-1.0 * yIntercept) / slope, this)
                    : new Vertical(yIntercept, this);
        }

        @Override
        public String toString() {
            // %g prints six significant digits, so y = 2x + 1 shows as "y = 2.00000 * x +
            // 1.00000".
            return String.format("y = %g * x + %g", slope, yIntercept);
        }
    }

    /**
     * Line x = constant; it has no slope or y value, so slope() and transform() throw
     * IllegalStateException instead of returning a number.
     */
    public static final class Vertical extends LinearTransformation {
        public final double x;

        @LazyInit @CheckForNull public LinearTransformation inverse;

        public Vertical(double x) {
            this.x = x;
        }

        public Vertical(double x, LinearTransformation inverse) {
            this.x = x;
            this.inverse = inverse;
        }

        @Override
        public boolean isVertical() {
            return true;
        }

        @Override
        public boolean isHorizontal() {
            return false;
        }

        @Override
        public double slope() {
            throw new IllegalStateException();
        }

        @Override
        public double transform(double x) {
            throw new IllegalStateException();
        }

        @Override
        public LinearTransformation inverse() {
            // Same caching as NonVertical: the horizontal inverse is made once and points back
            // here.
            LinearTransformation result = inverse;
            return (result == null) ? inverse = createInverse() : result;
        }

        /*
         * The inverse of a vertical line is represented as the horizontal line "y = 0 * x + x".
         */
        private LinearTransformation createInverse() {
            return new NonVertical(0.0, x, this);
        }

        @Override
        public String toString() {
            return String.format("x = %g", x);
        }
    }
}
