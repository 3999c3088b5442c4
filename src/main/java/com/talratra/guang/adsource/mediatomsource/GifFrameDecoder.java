/*
 * Wraps a GifInfoHandle obtained from a GifSource and forwards size, frame timing, loop, seek,
 * speed and playback calls to it. The constructor configures the handle with the options' sample
 * size and opaque flag before anything else can use it. recycle forwards to the handle and is also
 * run from finalize.
 */
package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import java.io.IOException;

import pl.droidsonroids.gif.GifInfoHandle;

public class GifFrameDecoder {

    private final GifInfoHandle gifInfo;

    public GifFrameDecoder(GifSource source, @Nullable GifDecodeOptions options) throws IOException {
        // A null options argument falls back to a default GifDecodeOptions, so sampleSize and
        // opaque are always read from a real object.
        if (options == null) {
            options = new GifDecodeOptions();
        }
        this.gifInfo = source.createHandle();
        this.gifInfo.K(options.sampleSize, options.opaque);
        this.gifInfo.t();
    }

    public int getWidth() {
        return gifInfo.d();
    }

    public int getHeight() {
        return gifInfo.g();
    }

    public int getFrameDuration(@IntRange(from = 0) int index) {
        return gifInfo.h(index);
    }

    public int getNumberOfFrames() {
        return gifInfo.i();
    }

    public int getLoopCount() {
        return gifInfo.n();
    }

    public int getCurrentLoop() {
        return gifInfo.q();
    }

    @Override
    public final void finalize() throws Throwable {
        // recycle runs first, and the finally block keeps the superclass finalizer running even if
        // recycle throws.
        try {
            recycle();
        } finally {
            super.finalize();
        }
    }

    public void setFrameSize(int desiredWidth, int desiredHeight) {
        gifInfo.r(desiredWidth, desiredHeight);
    }

    public void setScaledSize(int desiredWidth, int desiredHeight) {
        gifInfo.s(desiredWidth, desiredHeight);
    }

    public void recycle() {
        // If the constructor threw before gifInfo was assigned, finalize can still run on the
        // partly built object, so gifInfo may be null here.
        if (gifInfo != null) {
            gifInfo.A();
        }
    }

    public void seekToFrame(@IntRange(from = 0) int frameNumber) {
        gifInfo.H(frameNumber);
    }

    public void setSpeed(@FloatRange(from = 0.0, fromInclusive = false) float factor) {
        gifInfo.L(factor);
    }

    public void start() {
        gifInfo.M();
    }

    public void reset() {
        gifInfo.N();
    }
}
