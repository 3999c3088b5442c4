/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. No native engine on this host, so nativeAvailable() is false. */
package com.taobao.android.alinnpython;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AliNNPython {

    private static final List<AliNNPythonInitCallback> CALLBACKS = new CopyOnWriteArrayList<>();

    private AliNNPython() {
    }

    public static void initialize(Context context) {
    }

    public static boolean isNewPythonEngine() {
        return false;
    }

    public static boolean nativeAvailable() {
        return false;
    }

    public static void nativeRedirectStdioToLogCat() {
    }

    /** 回调只保存，没有引擎启动，所以从不回调。 */
    public static void registerPythonInitCallback(AliNNPythonInitCallback callback) {
        CALLBACKS.add(callback);
    }

    public static void unregisterPythonInitCallback(AliNNPythonInitCallback callback) {
        CALLBACKS.remove(callback);
    }
}
