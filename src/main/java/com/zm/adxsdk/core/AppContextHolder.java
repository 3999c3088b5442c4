package com.zm.adxsdk.core;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * 保存应用上下文。
 */
public class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    @Nullable
    private Context context;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public void init(@Nullable Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    @Nullable
    public Context getContext() {
        return context;
    }
}
