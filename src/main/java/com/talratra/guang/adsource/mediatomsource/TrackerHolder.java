package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class TrackerHolder {

    public static final class SingletonHolder {
        private static final TrackerHolder instance = new TrackerHolder();

        private SingletonHolder() {
        }

        public static TrackerHolder get() {
            return instance;
        }
    }

    private TrackerHolder() {
    }

    public static TrackerHolder getInstance() {
        return TrackerHolder.SingletonHolder.get();
    }

    /**
     * 由产品ID与设备信息拼接匿名ID
     */
    private String buildAnonymousId(Application application) {
        StringBuilder sb = new StringBuilder();
        String prdId = AdSdk.hashValue(AdSdk.getPrdId());
        if (!TextUtils.isEmpty(prdId)) {
            sb.append(prdId);
            sb.append(NetworkUtils2.getDeviceInfo(application));
        } else {
            sb.append(AdSdk.getPrdId());
            sb.append(StringHelper.fetchValue(""));
            sb.append(NetworkUtils2.getDeviceInfo(application));
        }
        return sb.toString();
    }

    private boolean readBooleanFlag() {
        boolean bool = false;
        try {
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }
            Class<?> clazz = Class.forName(StringHelper.fetchValue(""));
            if (clazz == null) {
                return false;
            }
            Method method1 = clazz.getDeclaredMethod(StringHelper.fetchValue(""));
            if (method1 == null) {
                return false;
            }
            Object obj = method1.invoke(null);
            if (obj == null) {
                return false;
            }
            Method method = clazz.getDeclaredMethod(StringHelper.fetchValue(""));
            if (method == null) {
                return false;
            }
            Object objGet = method.invoke(obj);
            if (objGet instanceof Boolean) {
                return (boolean) objGet;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bool;
    }
	
	public String readConfigValue() {
        String ProcFormat_String = StringHelper.fetchValue("");
        FileReader fr = null;
        BufferedReader fb = null;
        String res = "";
        try {
            fr = new FileReader(ProcFormat_String);
            fb = new BufferedReader(fr);
            String tempString;
            while ((tempString = fb.readLine()) != null) {
                if (!TextUtils.isEmpty(tempString)) {
                    String[] texts = tempString.split(StringHelper.fetchValue(""), 2);
                    String fromConfig = texts[0].trim();
                    String valueConfig = StringHelper.fetchValue("");
                    if (TextUtils.equals(fromConfig, valueConfig)) {
                        res = texts[1];
                        break;
                    }
                }
            }
            fb.close();
            fr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }
	
    /**
     * 获取设备的内存总量，返回容量为GB
     */
    public String getTotalMemory(Application context) {
        String memSize = "";
        try {
            ActivityManager activityManager = ContextCompat.getSystemService(context, ActivityManager.class);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            double totalMemorySize = (double) memoryInfo.totalMem / 1024.0 / 1024.0 / 1024.0;
            double roundedMemorySize = Math.ceil(totalMemorySize);
            memSize = String.valueOf(roundedMemorySize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return memSize;
    }

    public void initSensors(Application application, Activity activity) {
        SAConfigOptions saConfigOptions = new SAConfigOptions(AdConstants.getSecondaryEndpoint());
        saConfigOptions.setAutoTrackEventType(11);
        //数据采集时打开 Debug 日志
        saConfigOptions.enableLog(AdSdk.isDebugMode());
		
        String tAnonymousId = buildAnonymousId(application);
        //设置匿名ID
        saConfigOptions.setAnonymousId(tAnonymousId);
		
        if (activity != null) {
            SensorsDataAPI.startWithConfigOptions(activity, saConfigOptions);
        } else {
            SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);
        }
        saConfigOptions.enableSubProcessFlushData();

        //注册公共属性
        try {
            JSONObject json = new JSONObject();
            json.put(StringHelper.fetchValue(""), AdSdk.getPrdId());
            json.put(StringHelper.fetchValue(""), AdSdk.getChannelCode());
            json.put(StringHelper.fetchValue(""), AdSdk.getAppId());
            json.put(StringHelper.fetchValue(""), Build.VERSION.SDK_INT);
            json.put(StringHelper.fetchValue(""), AdSdk.getSceneTag());
            json.put(StringHelper.fetchValue(""), AdSdk.getPrdId());
            json.put(StringHelper.fetchValue(""), AdSdk.getDeviceId(AdSdk.getApplication()));//设备ID
            json.put(StringHelper.fetchValue(""), true);
            SensorsDataAPI.sharedInstance().registerSuperProperties(json);
        } catch (Exception e) {

        }

        //init 用户属性
        JSONObject userProperties = new JSONObject();
        try {
            userProperties.put(StringHelper.fetchValue(""), AdSdk.getPrdId());
            userProperties.put(StringHelper.fetchValue(""), StringHelper.fetchValue(""));
            userProperties.put(StringHelper.fetchValue(""), AdSdk.getChannelCode());
			String tApiStr = (readBooleanFlag() ? "" : "");
            userProperties.put(StringHelper.fetchValue(""), StringHelper.fetchValue(tApiStr));
            userProperties.put(StringHelper.fetchValue(""), getTotalMemory(application));
            userProperties.put(StringHelper.fetchValue(""), readConfigValue());
			
			DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
			float density = displayMetrics.density;
			float sp = displayMetrics.scaledDensity;
            userProperties.put(StringHelper.fetchValue(""), density);//屏幕像素密度
			userProperties.put(StringHelper.fetchValue(""), sp);//文字缩放密度
            SensorsDataAPI.sharedInstance().profileSet(userProperties);
        } catch (Exception e) {

        }
    }

    public void initAnalytics(Application application) {
        SAConfigOptions saConfigOptions = new SAConfigOptions(AdConstants.getSecondaryEndpoint());
        saConfigOptions.setAutoTrackEventType(11);
        //数据采集时打开 Debug 日志
        saConfigOptions.enableLog(AppManager.getInstance().isDebug());
        SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);
    }
	
    public void track2(String str, JSONObject jsonObject) {
        trackAndFlush(str, jsonObject, false);
    }

    public void trackAndFlush(String str, JSONObject jsonObject, boolean flush) {
        if (AdSdk.isDebugMode()) {
            Logger4.info(StringHelper.fetchValue(""), StringHelper.fetchValue("") + str + StringHelper.fetchValue("") + jsonObject.toString());
        }
        SensorsDataAPI.sharedInstance().track(str, jsonObject);
        if (flush) {
            SensorsDataAPI.sharedInstance().flush();
        }
    }
}
