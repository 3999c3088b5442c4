package com.daltatix.yhyyb.utils

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * 单个 APK 下载任务：OkHttp 流式写入 filePath.tmp，完成后改名为 filePath。
 * 回调都在主线程；进度按整数百分比变化时才回调。
 */
class ApkDownloadTask(
    private val client: OkHttpClient,
    private val url: String,
    private val filePath: String,
    private val callback: DownloadCallback
) : Runnable {

    interface DownloadCallback {
        fun onProgress(progressObj: Progress)
        fun onComplete(file: File)
        fun onError(e: IOException)
        fun onCanceled()
    }

    /** progress: 0~100 */
    data class Progress(val downloadedBytes: Long, val totalBytes: Long, val progress: Float)

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var canceled = false

    @Volatile
    private var call: Call? = null

    /** 取消：正在进行的请求中止，回调 onCanceled */
    fun cancel() {
        canceled = true
        call?.cancel()
    }

    override fun run() {
        val target = File(filePath)
        val temp = File("$filePath.tmp")
        try {
            if (canceled) throw IOException("canceled")
            target.parentFile?.mkdirs()
            val newCall = client.newCall(Request.Builder().url(url).build())
            call = newCall
            newCall.execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                val body = response.body ?: throw IOException("empty body")
                val total = body.contentLength()
                var downloaded = 0L
                var lastPercent = -1
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            if (canceled) throw IOException("canceled")
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            downloaded += read
                            if (total > 0) {
                                val percent = (downloaded * 100 / total).toInt()
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    val progress = Progress(downloaded, total, downloaded * 100f / total)
                                    mainHandler.post { callback.onProgress(progress) }
                                }
                            }
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) throw IOException("rename failed: $filePath")
            mainHandler.post { callback.onComplete(target) }
        } catch (e: IOException) {
            temp.delete()
            if (canceled) {
                mainHandler.post { callback.onCanceled() }
            } else {
                mainHandler.post { callback.onError(e) }
            }
        }
    }

    override fun toString(): String = "ApkDownloadTask(url=$url, filePath=$filePath)"
}
