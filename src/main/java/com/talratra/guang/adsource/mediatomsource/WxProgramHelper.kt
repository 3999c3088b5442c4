package com.talratra.guang.adsource.mediatomsource

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

/**
 * 应用下载、安装与拉起
 */
object WxProgramHelper {

    /**
     * 下载 APK 到 StorageHelper 根目录下，回调见 [DownloadCallback]。
     * 返回已开始的任务；url 为空或启动失败时为 failure。
     */
    fun download(
        url: String,
        appName: String,
        packageName: String,
        callback: DownloadCallback,
        forceReDownload: Boolean = false
    ): Result<DownloadTask> = runCatching {
        require(url.isNotEmpty()) { "empty url" }
        FileDownloader.setup(Utils.getApp())
        val name = packageName.ifEmpty { appName.ifEmpty { url.hashCode().toString() } }
        val path = StorageHelper.getRootDir() + File.separator + "apk" + File.separator + name + ".apk"
        val task = FileDownloader.getImpl().create(url)
            .setPath(path)
            .setForceReDownload(forceReDownload)
        val wrapper = FileDownloadTask(task)
        task.setListener(object : FileDownloadListener() {
            override fun pending(t: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) =
                callback.onPaused(wrapper, soFarBytes, totalBytes)

            override fun progress(t: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) =
                callback.onCompleted(wrapper, soFarBytes, totalBytes)

            override fun completed(t: BaseDownloadTask) = callback.onPending(wrapper)

            override fun paused(t: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) =
                callback.onProgress(wrapper, soFarBytes, totalBytes)

            override fun error(t: BaseDownloadTask, e: Throwable) = callback.onError(wrapper, e)

            override fun warn(t: BaseDownloadTask) = callback.onCanceled(wrapper)
        })
        task.start()
        wrapper
    }

    /** 调起系统安装界面 */
    fun installApk(path: String) {
        if (File(path).exists()) {
            AppUtils.installApp(path)
        }
    }

    /** 以 action（为空时 VIEW）打开 url，可限定包名；成功返回 true */
    fun launch(url: String, action: String?, packageName: String?): Boolean {
        val intent = Intent(if (action.isNullOrEmpty()) Intent.ACTION_VIEW else action, Uri.parse(url))
        if (!packageName.isNullOrEmpty()) {
            intent.setPackage(packageName)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            Utils.getApp().startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** 拉起微信小程序（原始 id、带请求 id 的路径）；未装微信或无 AppId 时返回 false */
    fun launchWxProgram(wxProgramSourceId: String, requestId: String): Boolean =
        launchWxProgramWithParam(wxProgramSourceId, requestId, "")

    fun launchWxProgramWithParam(wxProgramSourceId: String, requestId: String, extendParam: String): Boolean {
        val appId = AdSdk.getConfig()?.wxAppId ?: return false
        val api = WXAPIFactory.createWXAPI(Utils.getApp(), appId, true)
        if (!api.isWXAppInstalled) return false
        val req = WXLaunchMiniProgram.Req()
        req.userName = wxProgramSourceId
        req.path = if (extendParam.isEmpty()) "?requestId=$requestId" else "?requestId=$requestId&$extendParam"
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        return api.sendReq(req)
    }

    /** 拉起已安装的应用 */
    fun startApp(packageName: String) {
        if (AppUtils.isAppInstalled(packageName)) {
            AppUtils.launchApp(packageName)
        }
    }

    /** 在应用商店（storePackageName，可空）打开 appPackageName 的详情页；成功 1，失败 0 */
    fun goStoreDetail(storePackageName: String, appPackageName: String): Int =
        if (launch("market://details?id=$appPackageName", null, storePackageName)) 1 else 0

    /** FileDownloader 任务包装成 [DownloadTask] */
    private class FileDownloadTask(private val task: BaseDownloadTask) : DownloadTask {
        override fun getId(): Int = task.id

        override fun getStatus(): Byte = task.status

        override fun getErrorCause(): Throwable? = task.errorCause

        override fun getSoFarBytes(): Long = task.largeFileSoFarBytes

        override fun getTotalBytes(): Long = task.largeFileTotalBytes

        override fun isResumable(): Boolean = task.isResuming

        override fun getPath(): String = task.targetFilePath

        override fun pause(): Boolean = task.pause()

        override fun isSuccess(): Boolean = task.status == FileDownloadStatus.completed

        override fun isRunning(): Boolean = task.isRunning

        override fun free() {
            task.pause()
        }

        override fun reset() {
            task.reuse()
        }

        override fun release() {
            task.pause()
        }
    }
}
