package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;
import com.google.common.primitives.ElementTypesAreNonnullByDefault;

@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void doNothing() {
    }
}
