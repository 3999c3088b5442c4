package com.daltatix.yhyyb.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.biz.base.page.AbstractActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.daltatix.yhyyb.databinding.PageWzWebviewBinding
import com.daltatix.yhyyb.utils.ApkDownloadManager
import com.daltatix.yhyyb.utils.ApkDownloadTask
import com.daltatix.yhyyb.utils.KotlinxSerializationUtils
import com.talratra.guang.adsource.mediatomsource.BaseEventListener
import com.talratra.guang.adsource.mediatomsource.DownloadCallback
import com.talratra.guang.adsource.mediatomsource.DownloadTask
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.StorageHelper
import com.talratra.guang.adsource.mediatomsource.WxProgramHelper
import com.talratra.guang.adsource.mediatomsource.jg2
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.math.abs
import kotlinx.serialization.Serializable

class WzWebViewActivity : AbstractActivity<PageWzWebviewBinding>() {

    /*
     * 回调
     * 1. 下载前后触发关键事件 事件参数带有downloadWay下载方式 1-FileDownloader 2-ApkDownloadMananger
     * 2. 网页下载过程中的回调 downloadWay: 1和2
     * 3. 下载完成 downloadWay: 1和2
     * 4. 下载错误 downloadWay: 1和2
     * 5. 下载取消 downloadWay: 2
     */

    @Serializable
    data class DownloadArgs(
        val url: String = "",
        val packageName: String = "",
        val appName: String = "",
        val downloadWay: Int = 1,  // 1-FileDownloader 2-ApkDownloadManager
    )

    companion object {
        /*
         * 下载进度改变 一直回调
         * @param1: url: String
         * @param2: downloadStatus: Int, 0 初始 2 进度 4 暂停 8 完成 16 失败
         * @param3: progress: float, 在 0~100之间
         */
        @JvmField
        val JS_DOWNLOAD_PROGRESS: String = jg2.a("")

        /*
         * 物理键监听回调事件
         */
        @JvmField
        val JS_ON_BACKPRESSED: String = jg2.a("")

        fun start(context: Context, url: String) {
            val intent = Intent(context, WzWebViewActivity::class.java)
            intent.putExtra(jg2.a(""), url)
            context.startActivity(intent)
        }
    }

    private var takeOverBackPressed = false

    // 当前下载任务-FileDownloader
    private var currentDownloadWithFileDownloaderTask: DownloadTask? = null

    // 当前下载任务-ApkDownloadManager
    private var currentDownloadWithApkDownloadManagerTask: ApkDownloadTask? = null

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PageWzWebviewBinding {
        return PageWzWebviewBinding.inflate(inflater, container, false)
    }

    override fun initView() {

    }

    override fun initData() {
        binding.wzWebView.addLifecycleObserver(this)
        binding.wzWebView.setBusinessDelegate(webViewDelegate)
        val url = intent.getStringExtra(jg2.a("")) ?: ""
        binding.wzWebView.loadUrl(url)
    }

    override fun onBackPressed() {
        if (takeOverBackPressed) {
            binding.wzWebView.evaluateJavascript(JS_ON_BACKPRESSED)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KeyboardUtils.fixAndroidBug5497(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelDownload()
    }

    // 取消当前下载
    private fun cancelDownload() {
        // 1. FileDownloader 取消当前下载
        currentDownloadWithFileDownloaderTask?.let { task ->
            EventReporter.track(jg2.a("") + task.id)
            // 取消下载任务
            task.pause()
        }
        // 2. ApkDownloader 取消当前下载
        currentDownloadWithApkDownloadManagerTask?.let { task ->
            EventReporter.track(jg2.a("") + task)

            // 取消下载任务
            task.cancel()
        }
    }

    private val webViewDelegate: BaseEventListener = object : BaseEventListener() {
        override fun onMessage(msg: String) {
            downloadApkAndInstall(msg)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            takeOverBackPressed = visible
        }
    }

    // 下载APK文件并安装（入口）
    private fun downloadApkAndInstall(downloadArgJson: String) {
        var args: DownloadArgs

        try {
            args = KotlinxSerializationUtils.json.decodeFromString(DownloadArgs.serializer(), downloadArgJson)
        } catch (e: Exception) {
            e.printStackTrace()
            EventReporter.track(jg2.a("") + (e.message ?: ""))
            downloadApkProgressCallback("", 16, 0f)
            return
        }

        // 取消当前下载（如有）
        cancelDownload()

        // 1.1 ApkDownloadManager
        if (args.downloadWay == 2) {
            downloadWithApkDownloadManager(args)
        }
        // 1.2 FileDownloader
        else {
            downloadWithFileDownloader(args)
        }
    }

    // 下载过程触发网页回调  0 初始 2 进度 4 暂停 8 完成 16 失败
    private fun downloadApkProgressCallback(url: String, downloadStatus: Int, progress: Float) {
        val js = String.format(Locale.getDefault(), JS_DOWNLOAD_PROGRESS, url, downloadStatus, progress)
        Logger4.log(jg2.a(""), jg2.a("") + js)
        binding.wzWebView.evaluateJavascript(js)
    }

    // 通过FileDownloader下载APK
    private fun downloadWithFileDownloader(args: DownloadArgs) {
        // 最新进度百分比
        var progress = 0f

        val downloadListener: DownloadCallback = object : DownloadCallback() {

            private var sampleLastBytes: Int = 0
            private var sampleTimes = 0
            private var lastSampleTime = System.currentTimeMillis()

            // 取样间隔
            private val sampleIntervals = intArrayOf()

            // 清空当前下载任务
            private fun clearCurrentTask() {
                currentDownloadWithFileDownloaderTask = null
            }

            // 等待开始
            override fun onPaused(task: DownloadTask?, soFar: Int, total: Int) {
                EventReporter.track(jg2.a("") + args.url + jg2.a("") + args.packageName + jg2.a("") + args.appName)
            }

            // 进度回调
            override fun onCompleted(task: DownloadTask?, sofar: Int, total: Int) {
                progress = (sofar * 100f / total)
                // 取样上报
                sampleIntervals.getOrNull(sampleTimes)?.let { sampleInterval ->
                    val time = System.currentTimeMillis()
                    if (abs(time - lastSampleTime) >= sampleInterval * 1000) {
                        val speedMb = (sofar - sampleLastBytes).toDouble() * 8 / 1000000
                        EventReporter.event(jg2.a(""))
                            .putInt(jg2.a(""), 1)
                            .putDouble(jg2.a(""), progress.toDouble())
                            .putDouble(jg2.a(""), speedMb)
                            .putInt(jg2.a(""), sampleInterval)
                            .putString(jg2.a(""), args.appName)
                            .send()

                        sampleTimes++
                        lastSampleTime = time
                        sampleLastBytes = sofar
                    }
                }
                Logger4.log(jg2.a(""), jg2.a("") + progress)
                downloadApkProgressCallback(args.url, 2, progress)
            }

            // 错误
            override fun onError(task: DownloadTask?, e: Throwable?) {
                EventReporter.track(jg2.a("") + args.url + jg2.a("") + args.packageName + jg2.a("") + args.appName)
                downloadApkProgressCallback(args.url, 16, progress)
                clearCurrentTask()
            }

            // 警告
            override fun onCanceled(task: DownloadTask?) {
                EventReporter.track(jg2.a("") + args.url + jg2.a("") + args.packageName + jg2.a("") + args.appName)
            }

            // 暂停
            override fun onProgress(task: DownloadTask?, sofar: Int, total: Int) {
                progress = sofar * 100f / total
                EventReporter.track(jg2.a("") + args.url + jg2.a("") + args.packageName + jg2.a("") + args.appName)
                downloadApkProgressCallback(args.url, 4, progress)
                clearCurrentTask()
            }

            // 完成，检查路径
            override fun onPending(task: DownloadTask?) {
                EventReporter.track(jg2.a("") + args.url + jg2.a("") + args.packageName + jg2.a("") + args.appName)
                val path = task?.path ?: return
                progress = 100f
                downloadApkProgressCallback(args.url, 8, 100f)
                WxProgramHelper.installApk(path)
                clearCurrentTask()
            }
        }

        val result = WxProgramHelper.download(args.url, args.appName, args.packageName, downloadListener, true)

        try {
            val task: DownloadTask = result.getOrThrow()
            EventReporter.event(jg2.a(""))
                .putInt(jg2.a(""), 1)
                .putString(jg2.a(""), args.url)
                .putString(jg2.a(""), args.appName)
                .send()

            currentDownloadWithFileDownloaderTask = task
        } catch (e: Exception) {
            e.printStackTrace()
            EventReporter.track(jg2.a("") + args.url + jg2.a("") + args.packageName + jg2.a("") + args.appName)
            downloadApkProgressCallback(args.url, 16, 0f)
        }
    }

    // 通过ApkDownloadManager下载APK
    private fun downloadWithApkDownloadManager(args: DownloadArgs) {
        // 1. 生成APK路径
        val fileName = if (args.packageName.isNotEmpty()) {
            args.packageName.replace(jg2.a(""), jg2.a("")) + jg2.a("")
        } else {
            System.currentTimeMillis().toString() + (Math.random() * 10000).toInt() + jg2.a("")
        }

        val filePath = StorageHelper.getRootDir() + File.separator + jg2.a("") + File.separator + fileName

        // 2.监听进度
        val listener = object : ApkDownloadTask.DownloadCallback {

            private var sampleTimes = 0
            private var lastSampleTime = System.currentTimeMillis()

            // 取样间隔
            private val sampleIntervals = intArrayOf()

            // 最新进度百分比
            private var progress = 0f

            private fun resetDownloadTask() {
                currentDownloadWithApkDownloadManagerTask = null
            }

            // 失败
            override fun onError(e: IOException) {
                downloadApkProgressCallback(args.url, 16, progress)
                resetDownloadTask()
            }

            // 完成
            override fun onComplete(file: File) {
                downloadApkProgressCallback(args.url, 8, 100f)
                WxProgramHelper.installApk(file.path)
            }

            // 进度更新
            override fun onProgress(progressObj: ApkDownloadTask.Progress) {
                progress = progressObj.progress
                // 取样上报
                sampleIntervals.getOrNull(sampleTimes)?.let { sampleInterval ->
                    val time = System.currentTimeMillis()
                    if (abs(time - lastSampleTime) >= sampleInterval * 1000) {
                        val speedMb = progressObj.downloadedBytes.toDouble() * 8 / 1000000
                        EventReporter.event(jg2.a(""))
                            .putInt(jg2.a(""), 2)
                            .putDouble(jg2.a(""), progress.toDouble())
                            .putDouble(jg2.a(""), speedMb)
                            .putInt(jg2.a(""), sampleInterval)
                            .putString(jg2.a(""), args.appName)
                            .send()
                        sampleTimes++
                        lastSampleTime = time
                    }
                }

                downloadApkProgressCallback(args.url, 2, progress)
            }

            // 取消
            override fun onCanceled() {
                downloadApkProgressCallback(args.url, 4, progress)
                resetDownloadTask()
            }
        }

        // 3.开始下载
        val task = ApkDownloadManager.instance.enqueueDownload(args.url, filePath, listener)
        currentDownloadWithApkDownloadManagerTask = task

        EventReporter.event(jg2.a(""))
            .putInt(jg2.a(""), 2)
            .putString(jg2.a(""), args.url)
            .putString(jg2.a(""), args.appName)
            .send()
    }
}
