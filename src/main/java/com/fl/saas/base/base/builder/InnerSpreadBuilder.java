package com.fl.saas.base.base.builder;

import android.view.ViewGroup;

import com.fl.saas.base.interfaces.AdViewSpreadListener;

import java.util.Map;

/**
 * 开屏广告的请求参数：展示容器与位置参数。
 */
public class InnerSpreadBuilder<T> extends InnerBuilder<AdViewSpreadListener> {
    private ViewGroup container;
    private Map<String, Object> locationMap;

    public InnerSpreadBuilder<T> setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public InnerSpreadBuilder<T> setLocationMap(Map<String, Object> locationMap) {
        this.locationMap = locationMap;
        return this;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public Map<String, Object> getLocationMap() {
        return locationMap;
    }
}
