package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

/**
 * 版本升级信息（AppUpdateDialog 的数据）：updateType 2 为强制更新，3 为可选更新，其它为不更新
 */
public class GameRecommendBean {
    private int updateType;
    @Nullable
    private VersionInfo versionInfo;

    public int getUpdateType() {
        return updateType;
    }

    @Nullable
    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public static class VersionInfo {
        private String versionName;
        private String updateContent;
        private String downloadUrl;

        public String getVersionName() {
            return versionName;
        }

        /** 更新说明，HTML */
        public String getUpdateContent() {
            return updateContent;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
