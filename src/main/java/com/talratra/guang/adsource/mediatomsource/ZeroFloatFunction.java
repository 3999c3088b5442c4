/*
 * A FloatProperty with a null name whose get always returns 0f for any object; subclasses must
 * supply setValue.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.util.FloatProperty;
import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

/**
 * 始终返回0F
 */
@SuppressLint("NewApi, Override")
public abstract class ZeroFloatFunction<T> extends FloatProperty<T> {

    public ZeroFloatFunction() {
        super(null);
    }

    @NonNull
    @Override
    public Float get(@NonNull T t) {
        return 0f;
    }

}
