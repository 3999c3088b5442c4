/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. No config server: the listener is kept, and no base config check ever succeeds. */
package com.tmall.android.dai.internal.config;

public class ConfigService {

    /** 基础配置检查成功 */
    public interface BaseConfigCheckSuccessListener {
        void a();
    }

    private volatile BaseConfigCheckSuccessListener baseConfigCheckListener;

    public void setBaseConfigCheckListener(BaseConfigCheckSuccessListener listener) {
        this.baseConfigCheckListener = listener;
    }

    public void registerConfigUpdate() {
    }
}
