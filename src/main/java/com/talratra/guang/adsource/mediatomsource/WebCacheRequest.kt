package com.talratra.guang.adsource.mediatomsource

import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.EncryptUtils
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import okhttp3.Request
import java.io.File
import java.io.FileInputStream

/**
 * 网页资源缓存：扩展名在 [WebConfig.allowedNames] 中的资源，第一次经网络取回后存入 cacheDir，
 * 之后从本地文件返回；缓存超过 maxBytes 时先删最早的文件。其它资源、取回失败时返回 null（走网络）
 */
class WebCacheRequest(
    private val cacheDir: File,
    private val maxBytes: Long,
    private val config: WebConfig
) : WebRequest {

    override fun intercept(url: String): WebResourceResponse? {
        val name = url.substringBefore('#').substringBefore('?').substringAfterLast('/')
        val extension = name.substringAfterLast('.', "")
        if (extension !in config.allowedNames) return null
        val file = File(cacheDir, EncryptUtils.encryptMD5ToString(url))
        if (!file.isFile && !fetch(url, file)) return null
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
        return WebResourceResponse(mimeType, "UTF-8", FileInputStream(file))
    }

    /** 经网络取回 url 存入 file（先写临时文件），成功返回 true */
    private fun fetch(url: String, file: File): Boolean = runCatching {
        val temp = File(file.path + ".tmp")
        NetUtils.client().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return false
            temp.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
        temp.renameTo(file).also { if (it) trim(file) }
    }.getOrDefault(false)

    /** 按修改时间从早到晚删除 kept 以外的缓存文件，直到总量不超过 maxBytes */
    private fun trim(kept: File) {
        val files = cacheDir.listFiles { f -> f.isFile && f != kept }?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() } + kept.length()
        for (f in files) {
            if (total <= maxBytes) break
            total -= f.length()
            f.delete()
        }
    }
}
