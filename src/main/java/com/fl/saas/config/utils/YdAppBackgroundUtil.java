package com.fl.saas.config.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * 回前台开屏：记录需要跟踪的广告位，以及展示这些广告位时所在 Activity 的类名。
 */
public class YdAppBackgroundUtil {
    private static final YdAppBackgroundUtil INSTANCE = new YdAppBackgroundUtil();

    private final Set<String> placeIds = new HashSet<>();
    private String showName;

    public static YdAppBackgroundUtil getInstance() {
        return INSTANCE;
    }

    public synchronized boolean checkPlaceId(String placeId) {
        return placeId != null && placeIds.contains(placeId);
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
