/*
 * Declares a callback taking an int and a long, with static helpers that run two callbacks as one
 * or split the pair across separate int and long listeners.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface IntLongCallback {
    class IntLongCallbacks {
        /**
         * a runs before b, and if a throws, b is not called. Both must be non-null, since they are
         * called without checks.
         */
        public static IntLongCallback chain(final IntLongCallback a, final IntLongCallback b) {
            return new IntLongCallback() {
                @Override
                public void accept(int i, long j) {
                    a.accept(i, j);
                    b.accept(i, j);
                }
            };
        }

        // Forwards the int part and the long part to separate listeners, either of which may be null.
        public static IntLongCallback ofListeners(final IntEventListener intListener, final LongEventListener longListener) {
            return new IntLongCallback() {
                @Override
                public void accept(int i, long j) {
                    if (intListener != null) {
                        intListener.onEvent(i);
                    }
                    if (longListener != null) {
                        longListener.onEvent(j);
                    }
                }
            };
        }

        private IntLongCallbacks() {
        }
    }

    void accept(int i, long j);
}
