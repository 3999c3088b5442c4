/*
 * Registers the HuiChuan source at app startup, pairing HuiChuanSource with
 * HuiChuanAdLoaderGenerator in a ReflectInfo passed to AdSourceRegistry.
 */
package com.talratra.guang.adsource.huichuansource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.talratra.guang.adsource.mediatomsource.AdSourceRegistry;
import com.talratra.guang.adsource.mediatomsource.ReflectInfo;

import java.util.Collections;
import java.util.List;

public class HuiChuanSourceInitializer implements Initializer<Boolean> {

    private ReflectInfo newAdSourceInfo() {
        ReflectInfo sourceInfo = new ReflectInfo();
        sourceInfo.alias = "HuiChuan";
        sourceInfo.firstClass = HuiChuanSource.class;
        sourceInfo.secondClass = HuiChuanAdLoaderGenerator.class;
        sourceInfo.flags = 30000;
        sourceInfo.name = "3.0.0.0";
        return sourceInfo;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list means no other initializer has to run first.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        AdSourceRegistry.register(newAdSourceInfo());
        return true;
    }
}
