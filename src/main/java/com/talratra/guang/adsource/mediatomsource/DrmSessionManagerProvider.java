package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.drm.ErrorStateDrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

/**
 * Provides {@link DrmSession} instances for {@link Format}s.
 */
public interface DrmSessionManagerProvider {

    /**
     * Supports no DRM: formats carrying DRM data get a session in an error state.
     */
    DrmSessionManagerProvider UNSUPPORTED = new DrmSessionManagerProvider() {
        @Override
        @Nullable
        public DrmSession acquireSession(Looper playbackLooper,
                                         @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
            // A format with no DRM data (o is null) needs no session, so null is returned.
            if (format.drmInitData == null) {
                return null;
            }
            // Any DRM-bearing format gets a session that is already in an error state.
            return new ErrorStateDrmSession(new DrmSession.DrmSessionException(new UnsupportedDrmException(1), 6001));
        }

        @Override
        @Nullable
        public Class<UnsupportedCryptoType> getCryptoType(Format format) {
            // This is non-null exactly when acquireSession returns an error session, so the two
            // methods stay consistent.
            return format.drmInitData != null ? UnsupportedCryptoType.class : null;
        }
    };

    @Deprecated
    DrmSessionManagerProvider DUMMY = DrmSessionManagerProvider.UNSUPPORTED;

    @Deprecated
    static DrmSessionManagerProvider getDummyDrmSessionManager() {
        return UNSUPPORTED;
    }

    default void prepare() {
        // Do nothing.
    }

    /**
     * Returns the crypto type for {@code format}, or null.
     */
    @Nullable
    Class<? extends Marker2> getCryptoType(Format format);

    /**
     * Returns a {@link DrmSession} for {@code format}, or null.
     *
     * @param playbackLooper The {@link Looper} of the player.
     * @param eventDispatcher The dispatcher for events, may be null.
     * @param format The {@link Format} for which a {@link DrmSession} is required.
     */
    @Nullable
    DrmSession acquireSession(Looper playbackLooper,
                              @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format format);

    /**
     * Returns something to release once {@code format} is no longer in use; by default
     * {@link Releasable#NO_OP}.
     *
     * @param playbackLooper The {@link Looper} of the player.
     * @param eventDispatcher The dispatcher for events, may be null.
     * @param format The {@link Format} in use.
     */
    default Releasable acquireReleasable(Looper playbackLooper,
                                         @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher,
                                         Format format) {
        // The default is the shared no-op, so callers can always call release without a null
        // check.
        return Releasable.NO_OP;
    }

    default void release() {
        // Do nothing.
    }


    /**
     * Something that needs to be released to free its resources.
     */
    interface Releasable {
        /**
         * Shared instance whose release does nothing.
         */
        Releasable NO_OP = () -> {
            // Do nothing.
        };

        void release();
    }
}
