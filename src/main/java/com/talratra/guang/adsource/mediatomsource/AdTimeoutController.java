package com.talratra.guang.adsource.mediatomsource;

import java.util.HashSet;
import java.util.Set;

/**
 * 按广告位开启广告配置请求的超时：开启的广告位，请求用全局配置的 timeout（缺省 5000 ms）且不重试。
 * 本树中没有开启超时的地方，各广告位均未开启。
 */
public final class AdTimeoutController {
    private static final AdTimeoutController INSTANCE = new AdTimeoutController();

    private final Set<String> timeoutPositions = new HashSet<>();

    private AdTimeoutController() {
    }

    public static AdTimeoutController getInstance() {
        return INSTANCE;
    }

    public boolean isTimeoutEnabled(String position) {
        return timeoutPositions.contains(position);
    }
}
