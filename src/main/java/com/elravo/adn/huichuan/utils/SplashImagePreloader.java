/*
 * Downloads every image a splash view needs and reports once all expected downloads have returned.
 * It first counts the expected downloads, then starts them with one shared callback. That callback
 * tallies results, records failures, reports each failure to the view, and calls the
 * PreloadCallback when the tally reaches the expected count.
 */
package com.elravo.adn.huichuan.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.elravo.adn.extend.utils.ImageDownloader;
import com.elravo.adn.huichuan.constant.AdErrorCode;
import com.elravo.adn.huichuan.view.splash.SplashView;
import com.elravo.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SplashImagePreloader {

    /**
     * download the splash images
     *
     * @param data         splash data containing the image info
     * @param context      the context used to download
     * @param callback     the callback to execute after downloading completed
     */
    public static void preloadSplashImages(@NonNull SplashView data, @NonNull Context context, @NonNull PreloadCallback<List<Pair<String, String>>> callback) {

        // Atomics keep the tally and the success flag consistent if results arrive on different
        // threads.
        final AtomicInteger numberDownloaded = new AtomicInteger(0);
        final AtomicBoolean allSuccess = new AtomicBoolean(true);

        // The main image always counts as one download. A non-empty second image adds one and a
        // float icon one more, so the expected count is 1 to 3.
        int totalDownload = StringUtils.isNotEmpty(data.getSecondImageUrl()) ? 2 : 1;

        // 判断是否要下载悬浮icon
        if (data.hasFloatImage()) {
            totalDownload++;
        }

        // Fixed before any download starts, so every result is compared against the same total.
        final int expectedDownload = totalDownload;
        final List<Pair<String, String>> failMessage = new ArrayList<>();

        ImageDownloader.DownloadCallback downloadCallback = new ImageDownloader.DownloadCallback() {
            @Override
            public void onDownloadResult(boolean result, String url, String error) {
                final int downloaded = numberDownloaded.incrementAndGet();
                if (!result) {
                    allSuccess.set(false);
                    AdErrorCode downloadError = AdErrorCode.AD_IMAGE_DOWNLOAD_ERROR;
                    if (!TextUtils.isEmpty(error)) {
                        downloadError.setMessage(error);
                    }
                    failMessage.add(new Pair<>(url, error));
                    data.showError(downloadError);
                }
                // Fires only when the tally equals the expected count. For example, with a second
                // image and no float icon two results are needed; if the first failed, onComplete
                // receives false and one (url, error) pair.
                if (downloaded == expectedDownload) {
                    callback.onComplete(allSuccess.get(), failMessage);
                }
            }
        };

        // The preload URL is used instead of the main image URL when present, so this slot still
        // counts as one download.
        if (data.hasBitmapPreload()) {
            ImageDownloader.download(data.getPreloadUrl(), downloadCallback);
        } else {
            ImageDownloader.download(data.getImageUrl(), downloadCallback);
        }

        if (!StringUtils.isEmpty(data.getSecondImageUrl())) {
            ImageDownloader.download(data.getSecondImageUrl(), downloadCallback);
        }

        if (data.hasFloatImage()) {
            ImageDownloader.download(data.getFloatImgUrl(), downloadCallback);
        }
    }

}
