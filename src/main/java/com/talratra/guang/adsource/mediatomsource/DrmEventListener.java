package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import android.os.Handler;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listener of drm-related events.
 */
public interface DrmEventListener {

    /**
     * Called each time drm keys are loaded.
     */
    default void onDrmKeysLoaded(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    }

    /**
     * Called when a drm error occurs.
     *
     * @param windowIndex     The window index in the timeline this media period belongs to.
     * @param mediaPeriodId   The {@link MediaSource.MediaPeriodId} this event belongs to, or {@code null}
     *                        if it doesn't belong to a specific period.
     * @param error           The corresponding exception.
     */
    default void onDrmSessionManagerError(
        int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
    }

    /**
     * Called each time offline keys are restored.
     */
    default void onDrmKeysRestored(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    }

    /**
     * Called each time offline keys are removed.
     */
    default void onDrmKeysRemoved(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    }

    /**
     * Called each time a drm session is acquired.
     *
     * @param windowIndex   The window index in the timeline this media period belongs to.
     * @param mediaPeriodId The {@link MediaSource.MediaPeriodId} this event belongs to, or {@code null}
     *                      if it doesn't belong to a specific period.
     * @deprecated Use {@link #onDrmSessionAcquired(int, MediaSource.MediaPeriodId, int)}.
     */
    @Deprecated
    default void onDrmSessionAcquired(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    }

    /**
     * Called each time a drm session is acquired.
     *
     * @param windowIndex   The window index in the timeline this media period belongs to.
     * @param mediaPeriodId The {@link MediaSource.MediaPeriodId} this event belongs to, or {@code null}
     *                      if it doesn't belong to a specific period.
     * @param state         The state the session was acquired in.
     */
    default void onDrmSessionAcquired(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, int state) {
    }

    /**
     * Called each time a drm session is released.
     *
     * @param windowIndex   The window index in the timeline this media period belongs to.
     * @param mediaPeriodId The {@link MediaSource.MediaPeriodId} this event belongs to, or {@code null}
     *                      if it doesn't belong to a specific period.
     */
    default void onDrmSessionReleased(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
    }

    /**
     * Dispatches events to {@link DrmEventListener}s.
     */
    class EventDispatcher {

        /**
         * Listener and it's corresponding Handler
         */
        public static final class HandlerAndListener {
            /**
             * These fields are public and mutable; dispatch reads listener into a local before
             * posting so the callback uses the listener present at dispatch time.
             */
            public Handler handler;
            public DrmEventListener listener;

            public HandlerAndListener(Handler handler, DrmEventListener listener) {
                this.handler = handler;
                this.listener = listener;
            }
        }

        /**
         * The timeline window index reported with the events.
         */
        public final int windowIndex;

        @Nullable
        public final MediaSource.MediaPeriodId mediaPeriodId;

        /**
         * Shared by every dispatcher derived through withWindow. A copy-on-write list lets
         * dispatch loops iterate a snapshot while listeners are added or removed.
         */
        private final CopyOnWriteArrayList<HandlerAndListener> listenerAndHandlers;

        /**
         * Creates an event dispatcher.
         */
        public EventDispatcher() {
            // A root dispatcher reports window index 0 and no media period until withWindow is
            // used.
            this(new CopyOnWriteArrayList<>(), 0, null);
        }

        /**
         * Takes the list without copying, so derived dispatchers see the same listeners.
         */
        private EventDispatcher(
            CopyOnWriteArrayList<HandlerAndListener> listenerAndHandlers,
            int windowIndex,
            @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            this.listenerAndHandlers = listenerAndHandlers;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        /**
         * Adds a listener to the event dispatcher.
         *
         * @param handler  A handler for the thread in which the listener should be called.
         * @param listener The listener to be added.
         */
        public void addListener(Handler handler, DrmEventListener listener) {
            // Both must be non-null. Adding the same listener twice is allowed and makes it
            // receive each event twice.
            Assertions.checkNotNull(handler);
            Assertions.checkNotNull(listener);
            listenerAndHandlers.add(new HandlerAndListener(handler, listener));
        }

        /**
         * Removes a listener from the event dispatcher.
         *
         * @param eventListener The listener to be removed.
         */
        public void removeListener(DrmEventListener eventListener) {
            // Matches by identity, not equals, and removes every entry for that listener. Removing
            // while iterating is allowed because the loop walks a snapshot of the copy-on-write
            // list.
            for (HandlerAndListener listenerAndHandler : listenerAndHandlers) {
                if (listenerAndHandler.listener == eventListener) {
                    listenerAndHandlers.remove(listenerAndHandler);
                }
            }
        }

        /**
         * Returns a {@link EventDispatcher} with the specified timeline window index and media period
         * id.
         *
         * @param windowIndex   The timeline window index reported with the events.
         * @param mediaPeriodId The {@link MediaSource.MediaPeriodId} reported with the events.
         */
        @CheckResult
        public EventDispatcher withWindow(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            // The returned dispatcher shares this one's listener list, so adding or removing on
            // either affects both. This dispatcher's window and period stay unchanged, which is
            // why the result must be used.
            return new EventDispatcher(listenerAndHandlers, windowIndex, mediaPeriodId);
        }

        /**
         * Dispatches {@link DrmEventListener#onDrmKeysLoaded(int, MediaSource.MediaPeriodId)}.
         */
        public void dispatchKeysLoaded() {
            // Each listener is called through its own handler, so with several handlers the
            // delivery order across listeners is not fixed.
            for (HandlerAndListener listenerAndHandler : listenerAndHandlers) {
                final DrmEventListener listener = listenerAndHandler.listener;
                Util.postOrRun(
                    listenerAndHandler.handler, () -> deliverKeysLoaded(listener));
            }
        }

        /**
         * Dispatches {@link DrmEventListener#onDrmKeysRemoved(int, MediaSource.MediaPeriodId)}.
         */
        public void dispatchKeysRemoved() {
            for (HandlerAndListener listenerAndHandler : listenerAndHandlers) {
                final DrmEventListener listener = listenerAndHandler.listener;
                Util.postOrRun(
                    listenerAndHandler.handler, () -> deliverKeysRemoved(listener));
            }
        }

        /**
         * Dispatches {@link DrmEventListener#onDrmKeysRestored(int, MediaSource.MediaPeriodId)}.
         */
        public void dispatchKeysRestored() {
            for (HandlerAndListener listenerAndHandler : listenerAndHandlers) {
                final DrmEventListener listener = listenerAndHandler.listener;
                Util.postOrRun(
                    listenerAndHandler.handler, () -> deliverKeysRestored(listener));
            }
        }

        /**
         * Dispatches {@link DrmEventListener#onDrmSessionReleased(int, MediaSource.MediaPeriodId)}.
         */
        public void dispatchSessionReleased() {
            for (HandlerAndListener listenerAndHandler : listenerAndHandlers) {
                final DrmEventListener drmListener = listenerAndHandler.listener;
                Util.postOrRun(
                    listenerAndHandler.handler,
                    () -> deliverSessionReleased(drmListener));
            }
        }

        /**
         * Dispatches {@link DrmEventListener#onDrmSessionAcquired(int, MediaSource.MediaPeriodId, int)}.
         */
        @SuppressWarnings("deprecation")
        public void dispatchSessionAcquired(int state) {
            for (HandlerAndListener listenerAndHandler : listenerAndHandlers) {
                final DrmEventListener listener = listenerAndHandler.listener;
                Util.postOrRun(
                    listenerAndHandler.handler, () -> deliverSessionAcquired(listener, state));
            }
        }

        /**
         * Dispatches {@link DrmEventListener#onDrmSessionManagerError(int, MediaSource.MediaPeriodId, Exception)}.
         */
        public void dispatchSessionError(final Exception e) {
            for (HandlerAndListener listenerAndHandler : listenerAndHandlers) {
                final DrmEventListener listener = listenerAndHandler.listener;
                Util.postOrRun(listenerAndHandler.handler, () -> deliverSessionError(listener, e));
            }
        }

        // Internal methods.

        private void deliverKeysLoaded(DrmEventListener listener) {
            listener.onDrmKeysLoaded(windowIndex, mediaPeriodId);
        }

        private void deliverKeysRemoved(DrmEventListener listener) {
            listener.onDrmKeysRemoved(windowIndex, mediaPeriodId);
        }

        private void deliverKeysRestored(DrmEventListener listener) {
            listener.onDrmKeysRestored(windowIndex, mediaPeriodId);
        }

        private void deliverSessionReleased(DrmEventListener listener) {
            listener.onDrmSessionReleased(windowIndex, mediaPeriodId);
        }

        @SuppressWarnings("deprecation")
        private void deliverSessionAcquired(DrmEventListener listener, int state) {
            // The deprecated overload is called first and then the one with state, so a listener
            // implementing both hears the acquisition twice.
            listener.onDrmSessionAcquired(windowIndex, mediaPeriodId);
            listener.onDrmSessionAcquired(windowIndex, mediaPeriodId, state);
        }

        private void deliverSessionError(DrmEventListener listener, final Exception e) {
            // The same exception instance is delivered to every listener.
            listener.onDrmSessionManagerError(windowIndex, mediaPeriodId, e);
        }
    }

}
