package com.elravo.sdk.util;

import android.content.Context;

import com.elravo.sdk.business.engine.AdContext;

/**
 * 按名称查资源 id（找不到时为 0）；不带 Context 的方法用 AdContext 的应用上下文。
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    private static int find(Context context, String name, String type) {
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return find(context, name, "id");
    }

    public static int getLayoutId(Context context, String name) {
        return find(context, name, "layout");
    }

    public static int getLayoutId(String name) {
        return find(AdContext.getApplicationContext(), name, "layout");
    }

    public static int getLayoutIdByName(String name) {
        return getLayoutId(name);
    }

    public static int getViewId(String name) {
        return find(AdContext.getApplicationContext(), name, "id");
    }

    public static int getIdByName(String name) {
        return getViewId(name);
    }

    public static int getDrawableId(String name) {
        return find(AdContext.getApplicationContext(), name, "drawable");
    }
}
