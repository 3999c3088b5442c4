/*
 * Turns one input into a ListenableFuture of the output, and may throw any exception while doing
 * so.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.annotations.GwtCompatible;

@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface AsyncTransform<I, O> {
  ListenableFuture<O> apply(@ParametricNullness I input) throws Exception;
}
