package com.talratra.guang.adsource.mediatomsource

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * 文件下载入口：createTask(url) 设置保存路径与回调后 start()，经共用的 OkHttp 客户端下载到该路径。
 * 回调在主线程，含义见 [DownloadCallback]：onCompleted 进度、onPending 完成、onError 失败、onProgress 取消（暂停）。
 */
class DownloadManager private constructor() {

    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun createTask(url: String): Task = Task(url)

    inner class Task(private val url: String) : DownloadTask {
        private val id = NEXT_ID.getAndIncrement()
        private var path = ""
        private var callback: DownloadListener2? = null
        @Volatile private var status: Byte = STATUS_INIT
        @Volatile private var errorCause: Throwable? = null
        @Volatile private var soFarBytes = 0L
        @Volatile private var totalBytes = 0L
        @Volatile private var call: Call? = null

        fun setPath(path: String): Task = apply { this.path = path }

        fun setCallback(callback: DownloadListener2): Task = apply { this.callback = callback }

        override fun start() {
            if (isRunning()) return
            status = STATUS_RUNNING
            executor.execute(::download)
        }

        private fun download() {
            try {
                val newCall = NetUtils.client().newCall(Request.Builder().url(url).build())
                call = newCall
                newCall.execute().use { response ->
                    if (!response.isSuccessful) throw java.io.IOException("http " + response.code)
                    val body = response.body!!
                    totalBytes = body.contentLength()
                    var lastPercent = -1L
                    File(path).outputStream().use { out ->
                        val input = body.byteStream()
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            soFarBytes += n
                            // 进度按整数百分比变化时才回调
                            val percent = if (totalBytes > 0) soFarBytes * 100 / totalBytes else -1L
                            if (percent > lastPercent) {
                                lastPercent = percent
                                val soFar = soFarBytes.toInt()
                                mainHandler.post { callback?.onCompleted(this, soFar, totalBytes.toInt()) }
                            }
                        }
                    }
                }
                status = STATUS_COMPLETED
                mainHandler.post { callback?.onPending(this) }
            } catch (e: Throwable) {
                if (status == STATUS_PAUSED) {
                    mainHandler.post { callback?.onProgress(this, soFarBytes.toInt(), totalBytes.toInt()) }
                } else {
                    errorCause = e
                    status = STATUS_ERROR
                    mainHandler.post { callback?.onError(this, e) }
                }
            }
        }

        override fun getId(): Int = id

        override fun getStatus(): Byte = status

        override fun getErrorCause(): Throwable? = errorCause

        override fun getSoFarBytes(): Long = soFarBytes

        override fun getTotalBytes(): Long = totalBytes

        override fun isResumable(): Boolean = false

        override fun getPath(): String = path

        /** 中止正在进行的下载 */
        override fun pause(): Boolean {
            if (!isRunning()) return false
            status = STATUS_PAUSED
            call?.cancel()
            return true
        }

        override fun isSuccess(): Boolean = status == STATUS_COMPLETED

        override fun isRunning(): Boolean = status == STATUS_RUNNING

        override fun free() {
            callback = null
        }

        override fun reset() {
            status = STATUS_INIT
            errorCause = null
            soFarBytes = 0
            totalBytes = 0
        }

        override fun release() {
            pause()
            free()
        }
    }

    companion object {
        private const val STATUS_INIT: Byte = 0
        private const val STATUS_RUNNING: Byte = 3
        private const val STATUS_COMPLETED: Byte = -3
        private const val STATUS_PAUSED: Byte = -2
        private const val STATUS_ERROR: Byte = -1
        private val NEXT_ID = AtomicInteger(1)
        private val INSTANCE = DownloadManager()

        @JvmStatic
        fun getInstance(): DownloadManager = INSTANCE
    }
}
