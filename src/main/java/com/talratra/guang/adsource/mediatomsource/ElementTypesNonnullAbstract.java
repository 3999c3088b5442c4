/*
 * An empty abstract class that exists only to carry its two annotations.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;

@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public abstract class ElementTypesNonnullAbstract {}
