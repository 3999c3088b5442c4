package com.talratra.guang.adsource.mediatomsource;

/**
 * 合规相关的运行时状态：权限状态 1 为系统低于 6.0 无需申请，2 为需要运行时申请
 */
public final class StandardConfig {
    private static final StandardConfig INSTANCE = new StandardConfig();
    private int permissionStatus;

    private StandardConfig() {
    }

    public static StandardConfig getInstance() {
        return INSTANCE;
    }

    public void setPermissionStatus(int permissionStatus) {
        this.permissionStatus = permissionStatus;
    }
}
