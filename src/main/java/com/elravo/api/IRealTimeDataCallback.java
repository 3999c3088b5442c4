package com.elravo.api;

import androidx.annotation.Nullable;

/**
 * 媒体方提供的实时外部参数（如开屏灵敏度分组）。
 */
public interface IRealTimeDataCallback {

    enum OuterParamDef {
        NOAH_SPLASH_SENS_CONTROL("noah_splash_sens_control"),
        NOAH_SPLASH_TURN_CONTROL("noah_splash_turn_control"),
        NOAH_SPLASH_SHACK_CONTROL("noah_splash_shack_control");

        private final String key;

        OuterParamDef(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /** 返回 key 对应的外部参数，没有时返回 null。 */
    @Nullable
    String getOuterParam(String key);
}
