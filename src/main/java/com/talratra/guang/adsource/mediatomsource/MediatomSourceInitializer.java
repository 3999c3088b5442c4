/*
 * Registers the Mediatom source at app startup, pairing mediatomSource with
 * mediatomAdLoaderGenerator in a ReflectInfo for AdSourceRegistry.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

public class MediatomSourceInitializer implements Initializer<Boolean> {

    private ReflectInfo newAdSourceInfo() {
        ReflectInfo sourceInfo = new ReflectInfo();
        sourceInfo.alias = "Mediatom";
        sourceInfo.firstClass = mediatomSource.class;
        sourceInfo.secondClass = mediatomAdLoaderGenerator.class;
        sourceInfo.flags = 30003;
        sourceInfo.name = "3.0.0.3";
        return sourceInfo;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        AdSourceRegistry.register(newAdSourceInfo());
        return true;
    }
}
