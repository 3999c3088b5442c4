package com.elravo.adn.extend.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.elravo.sdk.business.engine.AdContext;
import com.elravo.sdk.util.TaskExecutor;

/**
 * 预下载图片到 Glide 的磁盘缓存，结果在后台线程回调。
 */
public final class ImageDownloader {

    public interface DownloadCallback {
        void onDownloadResult(boolean result, String url, String error);
    }

    private ImageDownloader() {
    }

    public static void download(@Nullable final String url, @NonNull final DownloadCallback callback) {
        final Context context = AdContext.getApplicationContext();
        if (url == null || url.isEmpty() || context == null) {
            callback.onDownloadResult(false, url, url == null || url.isEmpty() ? "empty url" : "no context");
            return;
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.with(context).downloadOnly().load(url).submit().get();
                    callback.onDownloadResult(true, url, null);
                } catch (Exception e) {
                    callback.onDownloadResult(false, url, String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
