/*
 * Registers the KuaiShou ad source at app startup. create builds a ReflectInfo pairing
 * KuaiShouAdSource with KuaiShouAdLoaderGenerator, both from the mediatomsource package, and
 * passes it to AdSourceRegistry.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.talratra.guang.adsource.mediatomsource.AdSourceRegistry;
import com.talratra.guang.adsource.mediatomsource.KuaiShouAdLoaderGenerator;
import com.talratra.guang.adsource.mediatomsource.KuaiShouAdSource;
import com.talratra.guang.adsource.mediatomsource.ReflectInfo;

import java.util.Collections;
import java.util.List;

public class KuaiShouSourceInitializer implements Initializer<Boolean> {

    private ReflectInfo newAdSourceInfo() {
        ReflectInfo sourceInfo = new ReflectInfo();
        sourceInfo.alias = "KuaiShou";
        sourceInfo.firstClass = KuaiShouAdSource.class;
        sourceInfo.secondClass = KuaiShouAdLoaderGenerator.class;
        sourceInfo.flags = 30930;
        sourceInfo.name = "3.9.3.0";
        return sourceInfo;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // With no dependencies, App Startup need not run any other initializer before this one.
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
