package com.elravo.sdk.business.detective;

import androidx.annotation.Nullable;

import com.elravo.sdk.business.config.server.AdnConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次广告触摸/点击的侦测事件：类型（2 按下，3 抬起点击）、adn 节点与附加信息。
 */
public class DetectiveEvent {
    public final int type;
    @Nullable
    public final AdnConfig adnConfig;
    public final Map<String, String> extras;

    public DetectiveEvent(int type, @Nullable AdnConfig adnConfig, @Nullable Map<String, String> extras) {
        this.type = type;
        this.adnConfig = adnConfig;
        this.extras = extras == null ? new HashMap<String, String>() : extras;
    }
}
