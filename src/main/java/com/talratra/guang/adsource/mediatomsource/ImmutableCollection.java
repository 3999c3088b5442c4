/*
 * Adds immutability and non-null element annotations to ElementProcessor.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.errorprone.annotations.Immutable;

@Immutable
@ElementTypesAreNonnullByDefault
public interface ImmutableCollection<T> extends ElementProcessor<T> {
}
