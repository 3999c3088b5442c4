/*
 * Holder that cannot be instantiated, whose single static method does nothing, for places that
 * need a no-op call.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;

@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void doNothing() {
    }
}
