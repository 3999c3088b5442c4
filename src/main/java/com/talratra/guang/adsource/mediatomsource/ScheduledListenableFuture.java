package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;

import java.util.concurrent.ScheduledFuture;

/**
 * A ScheduledFuture that is also an {@link ObservableFuture}.
 */

@ElementTypesAreNonnullByDefault
@Beta

@GwtCompatible
public interface ScheduledListenableFuture<V> extends ScheduledFuture<V>, ObservableFuture<V> {}
