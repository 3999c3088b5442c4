package com.talratra.guang.adsource.mediatomsource

import android.content.Context
import com.biz.base.utils.MediaSaveError
import com.biz.base.utils.MediaTyeInfo
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import java.io.File

object MediaSaver {

    // 1 获取权限 2 开始下载 3 下载完成，刷新媒体库
    fun saveImage(context: Context, url: String, callback: SaveCallback) {
        // 1. 检查权限
        checkPermission(context, url, MediaTyeInfo.IMAGE, callback)
    }

    fun saveVideo(context: Context, url: String, callback: SaveCallback) {
        checkPermission(context, url, MediaTyeInfo.VIDEO, callback)
    }

    private fun checkPermission(
        context: Context,
        url: String,
        info: MediaTyeInfo,
        callback: SaveCallback
    ) {
        PermissionUtils.permission(StringHelper.fetchValue(""))
            .callback(PermissionCallback(context, url, info, callback)).request()
    }

    class PermissionCallback(
        private val context: Context,
        private val url: String,
        private val info: MediaTyeInfo,
        private val callback: SaveCallback
    ) : PermissionUtils.SimpleCallback {
        override fun onGranted() {
            download(context, url, info, callback)
        }

        override fun onDenied() {
            // 权限被拒绝
            callback.onFailure(MediaSaveError.PERMISSION_DETAIN)
        }
    }

    private fun download(
        context: Context,
        url: String,
        info: MediaTyeInfo,
        callback: SaveCallback
    ) {
        val path: String = buildCachePath(context, info, url)
        AppNotificationManager.getInstance().create(url).setPath(path).configure()
            .setListener(MediaDownloadListener(info, context, path, callback)).start()
    }

    private fun buildCachePath(context: Context, info: MediaTyeInfo, path: String): String {
        return StringBuilder().apply {
            append(context.externalCacheDir?.absolutePath)
            append(File.separator)
            append(StringHelper.fetchValue(""))
            append(File.separator)

            append(
                when (info) {
                    MediaTyeInfo.IMAGE -> StringHelper.fetchValue("") + System.currentTimeMillis() + StringHelper.fetchValue(
                        ""
                    )

                    MediaTyeInfo.VIDEO -> StringHelper.fetchValue("") + System.currentTimeMillis() + StringHelper.fetchValue(
                        ""
                    )
                }
            )
        }.toString()
    }

    /**
     * 下载回调
     */
    class MediaDownloadListener(
        private val info: MediaTyeInfo,
        private val context: Context,
        private val path: String,
        private val callback: SaveCallback,
    ) : DownloadListener2() {
        override fun onProgress(task: DownloadTask?, current: Int, total: Int) {

        }

        override fun onError(task: DownloadTask?, error: Throwable?) {
            callback.onFailure(MediaSaveError.DOWNLOAD_FAILED)
        }

        override fun onPending(task: DownloadTask?) {

            val result = when (info) {
                MediaTyeInfo.IMAGE -> MediaGalleryInserter.insertImage(context, path)
                MediaTyeInfo.VIDEO -> MediaGalleryInserter.insertVideo(context, path)
            }
            if (result) {
                callback.onSuccess()
            } else {
                callback.onFailure(MediaSaveError.SAVE_FAILED)
            }
            FileUtils.delete(path)
        }

        override fun onPaused(task: DownloadTask?, current: Int, total: Int) {

        }

        override fun onCompleted(task: DownloadTask?, current: Int, total: Int) {

        }

        override fun onCanceled(task: DownloadTask?) {

        }
    }

}
