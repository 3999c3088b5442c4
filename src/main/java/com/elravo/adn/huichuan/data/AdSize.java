/*
 * Carries a width, height, x and y offsets, top and bottom margins, and a duration. The nested
 * Builder collects these through chained setters, and build() copies them field by field into a
 * new instance. The class also implements Feedback.
 */
package com.elravo.adn.huichuan.data;

import androidx.annotation.NonNull;

import com.elravo.adn.huichuan.feedback.Feedback;

public class AdSize implements Feedback {
    public int width;

    public int height;

    public int offsetX;

    public int offsetY;

    public int marginTop;

    public int marginBottom;

    public long duration;

    /**
     * Each setter returns the same builder so calls can be chained, and any value never set stays
     * at 0 in the built object.
     */
    public static class Builder {

        private int width;

        private int height;

        private int offsetX;

        private int offsetY;

        private int marginTop;

        private int marginBottom;

        private long duration;

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setMarginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public Builder setMarginBottom(int marginBottom) {
            this.marginBottom = marginBottom;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Each call creates a fresh AdSize, so one builder can produce several independent
         * instances, and later setter calls do not change objects already built.
         */
        @NonNull
        public AdSize build() {
            AdSize adSize = new AdSize();
            adSize.offsetX = offsetX;
            adSize.offsetY = offsetY;
            adSize.width = width;
            adSize.height = height;

            adSize.marginTop = marginTop;
            adSize.marginBottom = marginBottom;

            adSize.duration = duration;

            return adSize;
        }
    }

}
