package com.elravo.external.newsharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * SDK 的 SharedPreferences 入口（私有模式）；名称为空时用 "elravo_sdk"。
 */
public final class SharedPrefsProvider {

    private static final String DEFAULT_NAME = "elravo_sdk";

    private SharedPrefsProvider() {
    }

    public static SharedPreferences getSharedPreferences(@NonNull Context context, String name) {
        String prefName = name == null || name.isEmpty() ? DEFAULT_NAME : name;
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }
}
