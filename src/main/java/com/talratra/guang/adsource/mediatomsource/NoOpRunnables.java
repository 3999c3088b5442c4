/*
 * Hands out one shared Runnable whose run does nothing, so callers needing a placeholder task
 * reuse the same instance instead of creating one.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

@ElementTypesAreNonnullByDefault
@Beta
@GwtCompatible
public final class NoOpRunnables {
    private static final Runnable NO_OP = new Runnable() {
        @Override
        public void run() {
        }
    };

    public static Runnable getNoOp() {
        return NO_OP;
    }

    private NoOpRunnables() {
    }
}
