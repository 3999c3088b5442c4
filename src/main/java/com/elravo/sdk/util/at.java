package com.elravo.sdk.util;

import com.elravo.logger.util.RunLog;

import java.lang.reflect.Field;

/**
 * 反射工具：给类的静态字段赋值。
 */
public final class at {

    private static final String TAG = "ReflectUtil";

    private at() {
    }

    /** 给 cls 上名为 name 的静态字段赋值（含私有字段）；失败只记日志并返回 false。 */
    public static boolean setField(Class<?> cls, String name, Object value) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
            return true;
        } catch (Throwable e) {
            RunLog.e(TAG, "setField " + name + " failed", e);
            return false;
        }
    }
}
