package com.talratra.guang.adsource.mediatomsource

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * 把已下载到本地的图片/视频写入系统相册（MediaStore），成功返回 true。
 */
object MediaGalleryInserter {

    fun insertImage(context: Context, path: String): Boolean =
        insert(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*", Environment.DIRECTORY_PICTURES)

    fun insertVideo(context: Context, path: String): Boolean =
        insert(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*", Environment.DIRECTORY_MOVIES)

    private fun insert(context: Context, path: String, collection: Uri, mime: String, dir: String): Boolean {
        val file = File(path)
        if (!file.isFile || file.length() == 0L) return false
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
            }
        }
        val resolver = context.contentResolver
        return try {
            val uri = resolver.insert(collection, values) ?: return false
            resolver.openOutputStream(uri)?.use { out ->
                file.inputStream().use { it.copyTo(out) }
            } ?: return false
            true
        } catch (e: Exception) {
            false
        }
    }
}
