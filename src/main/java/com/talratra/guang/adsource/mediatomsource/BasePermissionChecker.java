package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

/**
 * 权限检查: 子类决定某个权限范围 (scope) 是否已授予.
 */
public abstract class BasePermissionChecker {

    public abstract boolean hasPermission(Context context, String scope);
}
