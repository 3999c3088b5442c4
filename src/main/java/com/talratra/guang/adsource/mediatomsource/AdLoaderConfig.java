package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONObject;

/**
 * 带自定义参数的广告加载参数：启用后自定义参数（如游戏内价格、游戏名）随请求作为附加信息上报。
 */
public class AdLoaderConfig extends AdLoadOptions {
    private JSONObject customParams;

    public void setCustomParams(JSONObject customParams) {
        this.customParams = customParams;
    }

    public void setUseCustomParams(boolean useCustomParams) {
        setExtraInfo(useCustomParams && customParams != null ? customParams.toString() : null);
    }
}
