package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主进程初始化后的启动任务：设备激活（仅在隐私同意、SDK 初始化之后运行），
 * 结果通过 EventManager 任务 0 通知；失败时 code 为 -1
 */
public final class StartupTasks {
    private static final String PATH_DEVICE_ACTIVATE = "api/device/activate";
    private static boolean started;

    private StartupTasks() {
    }

    public static synchronized void start() {
        if (started) return;
        started = true;
        activateDevice();
    }

    private static void activateDevice() {
        JSONObject data = new JSONObject();
        try {
            data.put("deviceId", AdSdk.getDeviceId(AdSdk.getApplication()));
            data.put("installId", IdentificationManager.getInstance().getId());
        } catch (JSONException ignored) {
        }
        SdkHttp.post(PATH_DEVICE_ACTIVATE, data, response -> {
            JSONObject result = response.optJSONObject("data");
            if (result == null) result = new JSONObject();
            AppUsableChecker.getInstance().save(result.optBoolean("unusable", false),
                    result.optBoolean("exemption", false));
            notifyActivated(response.optInt("code", -1), result);
        }, error -> notifyActivated(-1, new JSONObject()));
    }

    private static void notifyActivated(int code, JSONObject result) {
        try {
            result.put("code", code);
        } catch (JSONException ignored) {
        }
        DeviceActivateBean bean = DeviceActivateBean.fromJson(result);
        EventManager.getInstance().notifyTask(EventManager.TASK_DEVICE_ACTIVATE, bean);
    }
}
