package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.ElementTypesAreNonnullByDefault;

import java.lang.ref.SoftReference;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public abstract class SoftKeyReference<T> extends SoftReference<T> implements FinalizableReference {
    public SoftKeyReference(@CheckForNull T key, FinalizableReferenceQueue queueHolder) {
        super(key, queueHolder.queue);
        queueHolder.cleanUp();
    }
}
