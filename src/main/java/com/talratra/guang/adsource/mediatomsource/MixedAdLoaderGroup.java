package com.talratra.guang.adsource.mediatomsource;

import java.util.Collections;

/**
 * 混合分层组：外层包装，加载时从内部第一组开始（内部各组可串可并）。
 */
public class MixedAdLoaderGroup extends AdLoaderGroup {

    private final AdLoaderGroup firstGroup;

    public MixedAdLoaderGroup(GroupParams params, AdLoaderGroup firstGroup) {
        super(params, Collections.emptyList());
        this.firstGroup = firstGroup;
        setNext(firstGroup);
    }

    public AdLoaderGroup getFirstGroup() {
        return firstGroup;
    }

    @Override
    public void load() {
        if (firstGroup != null) {
            firstGroup.load();
        } else {
            super.load();
        }
    }
}
