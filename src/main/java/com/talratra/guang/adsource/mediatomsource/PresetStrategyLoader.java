/*
 * Loads the preset ad strategy bundled as an asset named after the product id plus "_PRE_STG",
 * decodes it as protobuf into PresetStrategyResult items and logs whether the file was found and
 * parsed. In debug mode it also falls back to a file of the same name in the external cache dir.
 * It then writes the parsed items as JSON text to a debug file there on a background thread, or
 * deletes that file when nothing was parsed. DebugFileHelper holds the debug file's name and path
 * logic.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PresetStrategyLoader {
    public static final String PRESET_SUFFIX = "_PRE_STG";
    private static final boolean DEBUG1 = false;
    private static final String TAG = "ygsdk_AD_LOADLOCAL";

    /**
     * There are three outcomes. Parsed logs at info with no message. A file that exists but fails
     * to parse logs at level 1, and a missing file logs at level 2.
     */
    public static void logLoadResult(boolean isFileExists, boolean isParsed) {
        final String title;
        final String message;
        final int level;
        final boolean isInfo;
        if (isParsed) {
            title = "解析成功";
            message = null;
            level = 0;
            isInfo = true;
        } else {
            if (isFileExists) {
                title = "解析失败，文件数据异常";
                message = "SDK预置策略文件解析失败，请检查文件是否正确";
                level = 1;
            } else {
                title = "文件不存在";
                message = "SDK【没有】找到预置策略文件，请检查是否需要设置预置策略";
                level = 2;
            }
            isInfo = false;
        }

        String logMessage = "【广告】检查本地策略文件配置，" + title;
        if (isInfo) {
            Logger4.info(TAG, logMessage);
        } else {
            Logger4.log(TAG, logMessage, level);
        }

        // The message is null only in the parsed case, so the extra warning appears only for
        // failures and only in debug mode.
        if (AdSdk.isDebugMode() && !TextUtils.isEmpty(message)) {
            Logger4.warn(null, message);
        }
    }

    @NonNull
    public PresetStrategyResult loadLocalStrategy(Context context) {
        PresetStrategyResult result = new PresetStrategyResult();
        // For example, a product id of "123" gives the asset name "123_PRE_STG".
        String strategyFileName = AdSdk.getPrdId() + PRESET_SUFFIX;
        byte bytes[] = readAssetBytes(strategyFileName);
        // An empty file is treated as missing.
        boolean isFileExists = bytes != null && bytes.length > 0;
        // parseStrategies returns null both when decoding fails and when the data has no entries,
        // so either case counts as not parsed.
        List<PresetStrategyResult.PresetStrategyItem> list = isFileExists ? parseStrategies(bytes) : null;

        result.items = list;
        result.fromFile = isFileExists;
        result.parsed = list != null;

        if (list == null) {
            if (! isFileExists) {
                logLoadResult(false, false);
            } else {
                logLoadResult(true, false);
            }
        } else {
            logLoadResult(true, true);
        }

        if (AdSdk.isDebugMode()) {
            // 正式环境不需要
            AdThreadRunner.execute(() -> dumpStrategies(result));
        }
        return result;
    }

    /**
     * 读取离线广告策略文件
     */
    private byte[] readAssetBytes(String fileName) {
        InputStream inputStream = null;

        // An IOException leaves the stream null, which means no asset was found.
        try {
            inputStream = Utils.getApp().getAssets().open(fileName);
        } catch (IOException e) {
        }
        // The external-cache fallback is tried only in debug mode and only when no asset was
        // opened.
        if (AdSdk.isDebugMode() && inputStream == null) {
            try {
                String filePath = AdSdk.getApplication().getExternalCacheDir() + "/" + fileName;
                Logger4.logWithLevel(TAG, "预置策略原始文件路径：" + filePath, 2);
                inputStream = new FileInputStream(filePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Reads the whole stream into memory, or returns null when neither source could be opened.
        return inputStream != null ? ConvertUtils.input2OutputStream(inputStream).toByteArray() : null;
    }


    private void dumpStrategies(PresetStrategyResult result) {
        if (DEBUG1) {
            List<PresetStrategyResult.PresetStrategyItem> list = result.items;
            if (list != null && list.size() > 0) {
                PresetStrategyResult.PresetStrategyItem sampleItem = list.get(0);
                logParsedStrategy(sampleItem);
            }
        }

        writePlainStrategyFile(result.items);
    }
    private static void logParsedStrategy(PresetStrategyResult.PresetStrategyItem sampleItem) {
        Logger4.debug(TAG,"解析本地策略：" + sampleItem );
    }

    @WorkerThread
    private void writePlainStrategyFile(List<PresetStrategyResult.PresetStrategyItem> items) {
        // A null or empty list deletes any debug file left from an earlier run, so it never shows
        // strategies that were not loaded this time.
        if (items == null || items.size() <= 0) {
            DebugFileHelper.deleteDebugFile();
            return;
        }

        DebugFileHelper.writeFile( items, file -> { // 保存到我们私有目录中
            if (file.exists()) {
                Logger4.debug(TAG, "生成明文预置策略文件：" + file.getAbsoluteFile());
            } else {
                Logger4.debug(TAG, "生成明文预置策略文件失败");
            }
        });
    }

    /**
     * Returns null rather than an empty list on failure or zero entries, which lets
     * loadLocalStrategy tell a parsed result from a failed one.
     */
    private List<PresetStrategyResult.PresetStrategyItem> parseStrategies(byte[] bytes) {
        List<PresetStrategyResult.PresetStrategyItem> resultList = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData strategyData = null;
        try {
            strategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean isLoadFailed = strategyData == null || strategyData.getDataCount() == 0;
        if (!isLoadFailed) {
            for (int i = 0; i < strategyData.getDataCount(); i++) {
                PresetStrategyResult.PresetStrategyItem strategyItem = new PresetStrategyResult.PresetStrategyItem();
                AdPresetStrategyProto.PersetStrategy strategy = strategyData.getData(i);

                // The parser may return null, and in that case the position type name is not
                // stored anywhere.
                strategyItem.adConfig = AdConfigParser.parseAdConfig(strategy.getAdConfig());
                strategyItem.adPositionIdList = strategy.getAdPositionIdListList();
                strategyItem.adPositionType = strategy.getAdPositionType();
                // 广告位类型名称保存在PositionConfigBean里面
                if (strategyItem.adConfig != null) {
                    strategyItem.adConfig.setAdPositionTypeName(strategy.getAdPositionTypeName());
                }
                resultList.add(strategyItem);
            }
            return resultList;
        }
        return null;
    }

    public static final class DebugFileHelper {
        private static final String DEBUG_FILE_SUFFIX = "_PRE_STG_debug.txt";
        /**
         * Built once when the class is first loaded, from the product id that AdSdk reports at
         * that moment.
         */
        public static final String DEBUG_FILE_NAME = AdSdk.getPrdId() + DEBUG_FILE_SUFFIX;

        private DebugFileHelper() { /*no instance*/ }

        public static void deleteDebugFile() {
            deleteFile();
        }

        public static void writeFile(List<PresetStrategyResult.PresetStrategyItem> items, ResultCallback3<File> callback) {
            writeStrategyFile(items, callback);
        }


        private static void deleteFile() {
            File file = resolveFile(getCacheDir(), DEBUG_FILE_NAME);
            // Does nothing when the file is absent or cannot be written.
            if (!file.exists() || !file.canWrite()) return;

            file.delete();
        }
        private static void writeStrategyFile(List<PresetStrategyResult.PresetStrategyItem> items, ResultCallback3<File> callback) {
            File cacheDir = getCacheDir();
            // The cache directory is created first, so the write does not fail because a parent
            // directory is missing.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File file = resolveFile(cacheDir, DEBUG_FILE_NAME);
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(items));

            // The callback runs whether or not the write worked, and the caller checks
            // file.exists() to tell the two cases apart.
            callback.onResult(file);
        }
        private static File resolveFile(File cacheDir, String name) {
            return new File(cacheDir, name);
        }

        private static File getCacheDir() {
            return AdSdk.getApplication().getExternalCacheDir();
        }
    }
}
