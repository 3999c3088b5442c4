package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 自定义用户 ID 存储
 */
public class UserIdStore {
    private static final String SP_NAME = "app_sdk_user_id";
    private static final String KEY_USER_ID = "user_id";
    private static volatile UserIdStore instance;
    private final SharedPreferences sp;

    public static UserIdStore get(Context context) {
        if (instance == null) {
            synchronized (UserIdStore.class) {
                if (instance == null) instance = new UserIdStore(context.getApplicationContext());
            }
        }
        return instance;
    }

    private UserIdStore(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void setUserId(String userId) {
        sp.edit().putString(KEY_USER_ID, userId).apply();
    }
}
