package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;

/**
 * Guava's package-private ExtraObjectsMethodsForWeb: an empty base that holds extra methods only on GWT.
 */
@GwtCompatible(emulated = true)
@ElementTypesAreNonnullByDefault
abstract class ObjectMethodsBase {}
