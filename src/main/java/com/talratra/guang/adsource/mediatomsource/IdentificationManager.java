package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 本机安装标识：首次生成后保存
 */
public class IdentificationManager {
    private static final String SP_NAME = "app_sdk_identification";
    private static final String KEY_ID = "install_id";
    private static final IdentificationManager INSTANCE = new IdentificationManager();
    private SharedPreferences sp;

    public static IdentificationManager getInstance() {
        return INSTANCE;
    }

    private IdentificationManager() {
    }

    public synchronized void init(Context context) {
        if (sp == null) {
            sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
    }

    public synchronized String getId() {
        if (sp == null) init(AdSdk.getApplication());
        String id = sp.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
