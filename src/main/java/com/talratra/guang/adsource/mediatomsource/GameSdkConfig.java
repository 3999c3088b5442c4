package com.talratra.guang.adsource.mediatomsource;

/**
 * 游戏业务 SDK 初始化配置
 */
public class GameSdkConfig {
    private final Builder builder;

    private GameSdkConfig(Builder builder) {
        this.builder = builder;
    }

    public GameSdkCallback getCallback() {
        return builder.callback;
    }

    public static class Builder {
        private boolean eventBusLogEnabled;
        private boolean logcatEnabled;
        private boolean xLogEnabled;
        private String appId;
        private String appKey;
        private String appSecret;
        private String appName;
        private String serverUrl;
        private int channelId;
        private GameSdkCallback callback;

        public Builder setEventBusLogEnabled(boolean enabled) {
            this.eventBusLogEnabled = enabled;
            return this;
        }

        public Builder setLogcatEnabled(boolean enabled) {
            this.logcatEnabled = enabled;
            return this;
        }

        public Builder setXLogEnabled(boolean enabled) {
            this.xLogEnabled = enabled;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setChannelId(int channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setCallback(GameSdkCallback callback) {
            this.callback = callback;
            return this;
        }

        public GameSdkConfig build() {
            if (callback == null) callback = new GameSdkCallback();
            callback.setLogEnabled(logcatEnabled || xLogEnabled || eventBusLogEnabled);
            return new GameSdkConfig(this);
        }
    }
}
