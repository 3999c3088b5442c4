package com.talratra.guang.adsource.mediatomsource;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

import java.util.concurrent.ScheduledFuture;

/**
 * A ScheduledFuture that is also an {@link ListenableFuture}.
 */

@ElementTypesAreNonnullByDefault
@Beta

@GwtCompatible
public interface ScheduledListenableFuture<V> extends ScheduledFuture<V>, ListenableFuture<V> {}
