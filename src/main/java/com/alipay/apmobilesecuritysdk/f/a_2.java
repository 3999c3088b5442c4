package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import com.talratra.guang.adsource.mediatomsource.ConfigSource;
import com.talratra.guang.adsource.mediatomsource.PreferenceStore;
import com.talratra.guang.adsource.mediatomsource.StorageCheck;
import com.talratra.guang.adsource.mediatomsource.TextCheck;
import com.talratra.guang.adsource.mediatomsource.ValueCodec;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 基于共享参数/文件存储的存储逻辑抽象
 */
public class a_2 {

    /**
     * Returns null when the context, preference name or key is missing, when nothing is stored, or
     * when reading or decoding fails.
     */
    public static String a(Context context, String preferenceName, String key){
        if (context == null || TextCheck.isEmpty(preferenceName) || TextCheck.isEmpty(key)) {
            return null;
        }
        String value = null ;
        // Any failure in reading or decoding is swallowed and leaves value null, so callers cannot
        // tell a missing entry from a broken one.
        try {
            String secStr = PreferenceStore.getString(context, preferenceName, key, "");
            // An empty stored string is treated as absent and is not decoded.
            if (!TextCheck.isEmpty(secStr)) {
                value = ValueCodec.decode(ValueCodec.key(), secStr);
            }
        } catch (Throwable e) {
        }
        return value;
    }

    /**
     * Reads one entry from a JSON config named by fileNameOrSites; returns null on missing
     * arguments, empty content, an absent key or any failure.
     */
    public static String a(String fileNameOrSites, String key){
        if (TextCheck.isEmpty(fileNameOrSites) || TextCheck.isEmpty(key)) {
            return null;
        }
        // Locks on the class so reads do not interleave with the file-based write method below.
        synchronized (a_2.class) {
            String value = null ;
            try {
                String jsonContent = ConfigSource.read(fileNameOrSites);
                if (!TextCheck.isEmpty(jsonContent)) {
                    JSONObject json = new JSONObject(jsonContent);
                    // getString throws when the key is absent; the catch below turns that into a
                    // null result.
                    String sec_value = json.getString(key);
                    if (!TextCheck.isEmpty(sec_value)) {
                        value = ValueCodec.decode(ValueCodec.key(), sec_value);
                    }
                }
            } catch (Throwable throwable) {
            }
            return value;
        }
    }

    /**
     * Encodes value with ValueCodec and stores it under key in the named preferences; missing
     * arguments or any failure make this a silent no-op.
     */
    public static void a(Context context, String preferenceName, String key, String value){
        if (TextCheck.isEmpty(preferenceName) || TextCheck.isEmpty(key) || context == null) {
            return;
        }
        try {
            String sec_value = ValueCodec.encode(ValueCodec.key(), value);
            // A single-entry map is passed because PreferenceStore only exposes a bulk put here.
            Map<String, String> storeMap = new HashMap<>();
            storeMap.put(key, sec_value);
            PreferenceStore.putAll(context, preferenceName, storeMap);
        } catch (Throwable e) {
        }
    }

    /**
     * Holds the same class lock as the reader, so a read never sees the property and file
     * mid-change.
     */
    public static void a(String fileNameOrSites, String key, String value){
        if (TextCheck.isEmpty(fileNameOrSites) || TextCheck.isEmpty(key)) {
            return;
        }
        synchronized (a_2.class) {
            try {
                // The updated JSON is built but not stored; the old property and file are cleared
                String jsonContent = ConfigSource.read(fileNameOrSites);
                JSONObject json = new JSONObject();
                // Unparseable existing content is replaced by an empty object instead of aborting
                // the call.
                if (TextCheck.isNotEmpty(jsonContent)) {
                    try {
                        json = new JSONObject(jsonContent);
                    } catch (Exception e) {
                        json = new JSONObject();
                    }
                }
                String sec_value = ValueCodec.encode(ValueCodec.key(), value);
                json.put(key, sec_value);
                json.toString();
                try {
                    // Clearing the property is wrapped on its own so a failure there still lets
                    // the file deletion run.
                    System.clearProperty(fileNameOrSites);
                } catch (Throwable throwable) {
                }
                if (StorageCheck.isExternalStorageReady()) {
                    try {
                        // Storage readiness is checked again right before the file is touched, as
                        // it can change after the first check.
                        if (StorageCheck.isExternalStorageReady()) {
                            File f = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + fileNameOrSites);
                            // Only a regular file is deleted; a directory at that path is left
                            // alone.
                            if (f.exists() && f.isFile()) {
                                f.delete();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Throwable throwable) {
            }
        }
    }
}
