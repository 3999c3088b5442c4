package com.elravo.sdk.business.struct;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elravo.sdk.business.engine.AdContext;
import com.elravo.sdk.util.FileUtils;
import com.elravo.sdk.util.TaskExecutor;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 结构化内容的磁盘缓存：应用 files 目录下 noah_struct/structs.json，最多保留 MAX_SIZE 条（后写的在后）。
 */
public class DiskStructStore {

    public interface DiskLoadCallback {
        void onLoadComplete(Map<String, AdStruct> data);
    }

    private static final int MAX_SIZE = 200;
    private static final DiskStructStore INSTANCE = new DiskStructStore();

    public static DiskStructStore getInstance() {
        return INSTANCE;
    }

    private File file() {
        Context context = AdContext.getApplicationContext();
        return context == null ? null : new File(new File(context.getFilesDir(), "noah_struct"), "structs.json");
    }

    @NonNull
    private synchronized Map<String, AdStruct> read() {
        Map<String, AdStruct> data = new LinkedHashMap<>();
        File file = file();
        String text = file == null ? null : FileUtils.readFile(file);
        if (text == null || text.isEmpty()) {
            return data;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                AdStruct struct = AdStruct.fromJson(array.optJSONObject(i));
                if (struct != null && struct.isValid()) {
                    data.put(struct.adKey, struct);
                }
            }
        } catch (Exception ignored) {
        }
        return data;
    }

    public void loadStructs(@NonNull DiskLoadCallback callback) {
        callback.onLoadComplete(new HashMap<>(read()));
    }

    public void saveStructs(final List<AdStruct> structs) {
        if (structs == null || structs.isEmpty()) {
            return;
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                write(structs);
            }
        });
    }

    private synchronized void write(List<AdStruct> structs) {
        File file = file();
        if (file == null) {
            return;
        }
        Map<String, AdStruct> data = read();
        for (AdStruct struct : structs) {
            if (struct != null && struct.isValid()) {
                data.remove(struct.adKey);
                data.put(struct.adKey, struct);
            }
        }
        JSONArray array = new JSONArray();
        int skip = Math.max(0, data.size() - MAX_SIZE);
        int i = 0;
        for (AdStruct struct : data.values()) {
            if (i++ >= skip) {
                array.put(struct.toJson());
            }
        }
        FileUtils.writeFile(file, array.toString(), false);
    }
}
