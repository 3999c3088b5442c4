/*
 * Jetpack App Startup initializer for the baidu ad source. When create runs, it builds a
 * ReflectInfo holding the alias, adapter class, loader class, flags and version name, and hands it
 * to AdSourceRegistry.register.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.talratra.guang.adsource.mediatomsource.AdSourceRegistry;
import com.talratra.guang.adsource.mediatomsource.ReflectInfo;
import com.talratra.guang.adsource.mediatomsource.BaiduAdLoader;
import com.talratra.guang.adsource.mediatomsource.BaiduAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 启动百度广告渠道
 */
public class B implements Initializer<Boolean> {

    /**
     * 广告渠道注册信息
     */
    private ReflectInfo newAdSourceInfo() {
        ReflectInfo reflectInfo = new ReflectInfo();
        reflectInfo.alias = "baidu";
        reflectInfo.firstClass = BaiduAdapter.class;
        reflectInfo.secondClass = BaiduAdLoader.class;
        reflectInfo.flags = 30931;
        reflectInfo.name = "3.9.3.1";
        return reflectInfo;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No prerequisites, so App Startup does not order this initializer after any other.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        // Builds a fresh ReflectInfo on each call; the returned true is constant and does not
        // report whether registration succeeded.
        AdSourceRegistry.register(newAdSourceInfo());
        return true;
    }
}
