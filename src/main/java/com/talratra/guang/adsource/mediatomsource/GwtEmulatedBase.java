/*
 * Empty abstract base that only carries GWT-emulation and non-null-by-default annotations.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;

@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public abstract class GwtEmulatedBase {
}
