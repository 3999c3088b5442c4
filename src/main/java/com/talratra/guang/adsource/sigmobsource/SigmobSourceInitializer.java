/*
 * Registers a Sigmob ad-source description with AdSourceRegistry when androidx.startup runs this
 * initializer. create builds a ReflectInfo that pairs the AdSourceLoader and AdSourceBidder
 * classes with an alias, a flags number and a name string, then hands it to the registry.
 */
package com.talratra.guang.adsource.sigmobsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.talratra.guang.adsource.mediatomsource.AdSourceBidder;
import com.talratra.guang.adsource.mediatomsource.AdSourceLoader;
import com.talratra.guang.adsource.mediatomsource.AdSourceRegistry;
import com.talratra.guang.adsource.mediatomsource.ReflectInfo;

import java.util.Collections;
import java.util.List;

/**
 * sigmob广告加载器的Initializer。
 */
public class SigmobSourceInitializer implements Initializer<Boolean> {

    /**
     * 构造一个广告源的反射实例信息。
     *
     * @return {@link ReflectInfo}
     */
    private ReflectInfo newAdSourceInfo() {

        ReflectInfo reflectInfo = new ReflectInfo();

        reflectInfo.alias = "Sigmob";
        reflectInfo.firstClass = AdSourceLoader.class;
        reflectInfo.secondClass = AdSourceBidder.class;
        reflectInfo.flags = 30923;
        reflectInfo.name = "3.9.2.3";
        return reflectInfo;
    }

    /**
     * 不依赖其他初始化器。
     */
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list lets androidx.startup run this initializer without first running any other
        // one.
        return Collections.emptyList();
    }

    /**
     * 向{@link AdSourceRegistry}注册自己的信息。
     *
     * @param context app's context
     * @return 始终返回true
     */
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        // A new ReflectInfo is built on every call, so each create call passes its own object to
        // the registry.
        AdSourceRegistry.register(newAdSourceInfo());
        return true;
    }
}
