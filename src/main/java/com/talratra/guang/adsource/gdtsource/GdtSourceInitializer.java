/*
 * Registers the GDT ad source at app startup: create builds a ReflectInfo that pairs GdtSource
 * with GdtLoaderProvider and passes it to AdSourceRegistry.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.talratra.guang.adsource.mediatomsource.AdSourceRegistry;
import com.talratra.guang.adsource.mediatomsource.GdtLoaderProvider;
import com.talratra.guang.adsource.mediatomsource.GdtSource;
import com.talratra.guang.adsource.mediatomsource.ReflectInfo;

import java.util.Collections;
import java.util.List;

public class GdtSourceInitializer implements Initializer<Boolean> {

    /**
     * Builds a new registration record on each call, and stores the flags and name literals as
     * given.
     */
    private ReflectInfo newAdSourceInfo() {
        ReflectInfo sourceInfo = new ReflectInfo();
        sourceInfo.alias = "GDT";
        sourceInfo.firstClass = GdtSource.class;
        sourceInfo.secondClass = GdtLoaderProvider.class;
        sourceInfo.flags = 30931;
        sourceInfo.name = "3.9.3.1";
        return sourceInfo;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // With no dependencies, AndroidX App Startup need not run any other initializer before
        // this one.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        // Registration happens on every create call, and the result is always true.
        AdSourceRegistry.register(newAdSourceInfo());
        return true;
    }
}
