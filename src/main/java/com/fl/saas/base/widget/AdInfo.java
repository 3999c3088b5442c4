package com.fl.saas.base.widget;

/**
 * 当前广告的来源信息：联盟 id 与代码位。
 */
public class AdInfo {
    private final int advId;
    private final String tagId;

    private AdInfo(int advId, String tagId) {
        this.advId = advId;
        this.tagId = tagId;
    }

    public static AdInfo create(int advId, String tagId) {
        return new AdInfo(advId, tagId);
    }

    public static AdInfo createEmpty() {
        return new AdInfo(0, "");
    }

}
