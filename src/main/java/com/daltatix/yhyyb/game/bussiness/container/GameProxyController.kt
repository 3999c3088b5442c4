package com.daltatix.yhyyb.game.bussiness.container

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ZipUtils
import com.daltatix.yhyyb.game.bussiness.db.GameBusinessDatabase
import com.talratra.guang.adsource.mediatomsource.CompositeWebRequest
import com.talratra.guang.adsource.mediatomsource.DownloadCallback
import com.talratra.guang.adsource.mediatomsource.DownloadManager
import com.talratra.guang.adsource.mediatomsource.DownloadTask
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.OfflineFileRequest
import com.talratra.guang.adsource.mediatomsource.GameOfflinePackagePo
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.WebCacheRequest
import com.talratra.guang.adsource.mediatomsource.WebConfig
import com.talratra.guang.adsource.mediatomsource.WebRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.net.MalformedURLException
import java.net.URL

class GameProxyController {

    interface DownloadListener2 {
        fun onResult(showAd: Boolean)

        fun onCreateWebRequestCall(webRequestCall: WebRequest?)
        fun onDownloadOfflinePackageProgress(progress: Float)

        fun onFinished()
    }

    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    private var downloadTask: DownloadTask? = null

    private fun createWebConfig(): WebConfig {
        val config = WebConfig()
        config.allowedNames = ALLOWED_NAMES
        return config
    }

    private fun downloadOfflinePackage(
        gameRequest: MediaAdSource,
        offlineZipPath: String,
        offlineUnZipPath: String,
        listener: DownloadListener2
    ) {
        val downloadUrl = stripUrlQuery(gameRequest.config?.dataSource ?: "").replace(ORIGINAL_PATH_PREFIX, LOCAL_PATH_PREFIX)
        val startTime = System.currentTimeMillis()
        downloadTask = DownloadManager.getInstance().createTask(downloadUrl)
            .setPath(offlineZipPath)
            .setCallback(object : DownloadCallback() {
                override fun onPending(task: DownloadTask?) {
                    Logger3.debug(StringDecoder.decode(""))
                    // 下载完成,解压缩
                    val endTime = System.currentTimeMillis()
                    val downloadEndTime = endTime - startTime
                    val logString3 = """
                                ${gameRequest.sourceKey}-${gameRequest.sourceType}${StringDecoder.decode("0o+934WE1KKO36CC2IS1")}${downloadEndTime}
                                """.trimIndent()

                    Logger3.info(logString3)
                    coroutineScope.launch(Dispatchers.Main) {
                        listener.onDownloadOfflinePackageProgress(100F);
                        var result = true
                        var unzipError = ""
                        var unzipEndTime = 0L
                        withContext(Dispatchers.IO) {
                            try {
                                val unzipStart = System.currentTimeMillis()
                                ZipUtils.unzipFile(
                                    offlineZipPath,
                                    offlineUnZipPath
                                )
                                unzipEndTime = System.currentTimeMillis() - unzipStart
                                val logString4 = """
                                ${gameRequest.sourceKey}-${gameRequest.sourceType}${StringDecoder.decode("3pCV0ray1KKO36CC2IS1")}${unzipEndTime}
                                """.trimIndent()
                                Logger3.debug(logString4)
                            } catch (ignored: Exception) {
                                result = false
                                ignored.printStackTrace()
                                unzipError = ignored.message.orEmpty()
                            }
                        }
                        Logger3.debug(StringDecoder.decode("") + result)

                        // 事件上报
                        val jsonObject = JSONObject()
                        if (result) {
                            jsonObject.put(StringDecoder.decode(""), unzipEndTime)
                        }
                        jsonObject.put(StringDecoder.decode(""), downloadEndTime)
                        jsonObject.put(StringDecoder.decode(""), StringDecoder.decode("") + result)
                        jsonObject.put(StringDecoder.decode(""), unzipError)
                        jsonObject.put(StringDecoder.decode(""), gameRequest.sourceKey)
                        jsonObject.put(StringDecoder.decode(""), gameRequest.sourceType)
                        EventReporter.send(StringDecoder.decode(""), jsonObject)

                        // 删除下载的zip包
                        launch(Dispatchers.IO) {
                            FileUtils.delete(offlineZipPath)
                        }
                        listener.onFinished()
                        downloadTask = null
                    }
                }
                override fun onProgress(task: DownloadTask?, soFar: Int, total: Int) {
                    Logger3.debug(StringDecoder.decode("") + (soFar * 100F / total).toInt())
                    downloadTask = null
                }

                override fun onPaused(task: DownloadTask?, soFar: Int, total: Int) {

                }

                override fun onCanceled(task: DownloadTask?) {

                }

                override fun onCompleted(task: DownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    coroutineScope.launch(Dispatchers.Main) {
                        val progress = soFarBytes * 100F / totalBytes;
                        Logger3.debug(StringDecoder.decode("") + progress)
                        listener.onDownloadOfflinePackageProgress(progress)
                    }
                }

                override fun onError(task: DownloadTask?, e: Throwable?) {
                    coroutineScope.launch(Dispatchers.Main) {
                        val jsonObject = JSONObject()
                        jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        val errorMsg = e?.message.orEmpty()
                        jsonObject.put(StringDecoder.decode(""), errorMsg)
                        jsonObject.put(StringDecoder.decode(""), gameRequest.sourceKey)
                        jsonObject.put(StringDecoder.decode(""), gameRequest.sourceType)
                        EventReporter.send(StringDecoder.decode(""), jsonObject)
                        val logString2 = """
                        ${gameRequest.sourceKey}-${gameRequest.sourceType}${StringDecoder.decode("0o+934WE15GJ3oOT2IS1")}$errorMsg
                        """.trimIndent()
                        Logger3.debug(logString2)
                        listener.onFinished()
                        downloadTask = null
                    }
                }
            })
        downloadTask?.start();
    }

    /**
     * 剔除Url的参数
     */
    private fun stripUrlQuery(url: String): String {
        return try {
            val jUrl = URL(url)
            val urlBuilder: URL
            val protocol = jUrl.protocol
            val host = jUrl.host
            val port: Int? = if (jUrl.port == -1) null else jUrl.port

            urlBuilder = if (port != null) { // If port has value, use port
                URL(protocol, host, port, jUrl.path ?: StringDecoder.decode(""))
            } else { // If host doesn't have port then don't include port param in constructor
                URL(protocol, host, jUrl.path ?: StringDecoder.decode(""))
            }

            urlBuilder.toString()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            url
        }
    }

    private fun isInsideDir(baseDir: String, path: String): Boolean {
        val base = File(baseDir).canonicalFile
        val target = File(path).canonicalFile
        return target == base || target.path.startsWith(base.path + File.separator)
    }

    fun cancelDownload() {
        downloadTask?.cancel()
        coroutineScope.cancel();
    }

    /**
     * 根据配置准备离线包与网页缓存，需要时下载新版本离线包
     */
    fun requestGameSuccess(gameRequest: MediaAdSource, listener: DownloadListener2) {
        coroutineScope.launch(Dispatchers.Main) {
            val stringBuilder = StringBuilder()
            var showAd = false
            var cacheZip = false
            gameRequest.config?.let {
                showAd = it.isShowAd;
                cacheZip = it.isCacheEnabled;
            }
            if (!showAd && !cacheZip) {
                listener.onResult(false)
                listener.onFinished()
                return@launch
            }
            stringBuilder.append(gameRequest.sourceKey + "-" + gameRequest.sourceType+"\n")

            stringBuilder.append(
                StringDecoder.decode("") + showAd +
                        StringDecoder.decode("") + cacheZip+"\n"
            )
            //设置根目录
            val gameRootDir = GAME_ROOT_DIR
            val gameDir = PathUtils.join(PathUtils.getInternalAppFilesPath(), gameRootDir)
            val gameIdDirPath = PathUtils.join(gameDir, gameRequest.sourceKey)
            if (!isInsideDir(gameDir, gameIdDirPath)) {
                listener.onResult(false)
                listener.onFinished()
                return@launch
            }
            FileUtils.createOrExistsDir(gameIdDirPath)
            val dataSource = gameRequest.config?.dataSource ?: return@launch
            val formatIndexUrl = stripUrlQuery(dataSource)
            stringBuilder.append(StringDecoder.decode("") + formatIndexUrl+"\n")

            val replaceDataSource = formatIndexUrl.replace(ORIGINAL_PATH_PREFIX, "")

            val gameThisVersionFolderName: String =
                replaceDataSource.replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), "").replace(
                    StringDecoder.decode(""), StringDecoder.decode("")
                )
            val slotIdDirPath = PathUtils.join(gameIdDirPath, gameThisVersionFolderName)
            if (!isInsideDir(gameIdDirPath, slotIdDirPath)) {
                listener.onResult(false)
                listener.onFinished()
                return@launch
            }
            FileUtils.createOrExistsDir(slotIdDirPath)

            val localZipPath = PathUtils.join(slotIdDirPath, LOCAL_PATH_PREFIX)
            val unzipPath = PathUtils.join(
                slotIdDirPath,
                INDEX_FILE_NAME
            )
            stringBuilder.append(
                StringDecoder.decode("") + gameIdDirPath +
                        StringDecoder.decode("") + replaceDataSource + StringDecoder.decode("") + gameThisVersionFolderName+"\n"
            )

            //判断是否下载过离线包

            var needDownloadNewVersion = false
            val dbOfflinePackagePo: GameOfflinePackagePo? = withContext(Dispatchers.IO) {
                GameBusinessDatabase.INSTANCE.getGameOfflinePackageDao().getByGameAppId(gameRequest.sourceKey)
            }
            if (dbOfflinePackagePo == null) { //如果离线包数据为null，直接下载
                stringBuilder.append(StringDecoder.decode(""))
                needDownloadNewVersion = showAd
                withContext(Dispatchers.IO) {
                    GameBusinessDatabase.INSTANCE.getGameOfflinePackageDao().insert(
                        GameOfflinePackagePo(
                            gameRequest.sourceKey,
                            gameRequest.sourceType,
                            formatIndexUrl,
                            gameThisVersionFolderName
                        )
                    )
                }
            } else { // local is not null
                if (dbOfflinePackagePo.indexUrl != formatIndexUrl) { //有更新
                    stringBuilder.append(
                        StringDecoder.decode("") + dbOfflinePackagePo.indexUrl +
                                StringDecoder.decode("")
                    )

                    needDownloadNewVersion = showAd
                    val gameLastVersionFolder = PathUtils.join(gameIdDirPath, dbOfflinePackagePo.thisVersionFolderName)
                    launch(Dispatchers.IO) { FileUtils.deleteAllInDir(gameLastVersionFolder) }

                    withContext(Dispatchers.IO) {
                        GameBusinessDatabase.INSTANCE.getGameOfflinePackageDao().updateIndexUrl(
                            gameRequest.sourceKey,
                            formatIndexUrl,
                            gameThisVersionFolderName
                        )
                    }
                } else {
                    if (!FileUtils.isFileExists(unzipPath)) {
                        stringBuilder.append(StringDecoder.decode(""))
                        needDownloadNewVersion = showAd
                    }
                }
            }
            val webRequestList = mutableListOf<WebRequest>()
            if (showAd) {
                val remoteRequest: OfflineFileRequest = OfflineFileRequest(
                    replaceDataSource,
                    unzipPath
                )
                webRequestList.add(remoteRequest)
            }

            if (cacheZip) {
                val unzipTempPath = PathUtils.join(slotIdDirPath, WEB_CACHE_DIR_NAME)
                FileUtils.createOrExistsDir(unzipTempPath)
                val proxyCacheDir = File(unzipTempPath)
                val webConfig = createWebConfig()

                val request = WebCacheRequest(proxyCacheDir, MAX_CACHE_BYTES, webConfig)
                webRequestList.add(request)
            }


            if (webRequestList.isNotEmpty()) {
                val compositeWebRequest = CompositeWebRequest(webRequestList)
                listener.onCreateWebRequestCall(compositeWebRequest)
            }
            if (needDownloadNewVersion) {
                listener.onResult(true)
                downloadOfflinePackage(gameRequest, localZipPath, unzipPath, listener)
            } else {
                listener.onResult(false)
                listener.onFinished()
            }
            Logger3.info(stringBuilder.toString())
        }
    }

    companion object {
        // 网页缓存的最大容量为500M
        const val MAX_CACHE_BYTES = 500L * 1024L * 1024L
        @JvmField
        val GAME_ROOT_DIR: String = StringDecoder.decode("")
        @JvmField
        val ORIGINAL_PATH_PREFIX: String = StringDecoder.decode("")
        @JvmField
        val LOCAL_PATH_PREFIX: String = StringDecoder.decode("")
        @JvmField
        val INDEX_FILE_NAME: String = StringDecoder.decode("")
        @JvmField
        val WEB_CACHE_DIR_NAME: String = StringDecoder.decode("")
        private val ALLOWED_NAMES: MutableSet<String> = mutableSetOf<String>(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")
        )
    }
}
