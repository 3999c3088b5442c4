package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.SoftReference;

import javax.annotation.CheckForNull;
import com.google.common.base.FinalizableSoftReference;
import com.google.common.base.FinalizableReferenceQueue;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public abstract class SoftKeyReference<T> extends FinalizableSoftReference<T> {
    public SoftKeyReference(@CheckForNull T key, FinalizableReferenceQueue queueHolder) {
        super(key, queueHolder);
    }
}
