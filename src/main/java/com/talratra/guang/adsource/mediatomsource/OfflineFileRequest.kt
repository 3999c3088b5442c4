package com.talratra.guang.adsource.mediatomsource

import android.webkit.MimeTypeMap
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import java.io.File
import java.io.FileInputStream

/**
 * 离线包请求：入口页 indexPath 所在目录下的资源，从离线包解压目录 rootPath 下的同名文件返回；
 * 文件不存在时返回 null（走网络）
 */
class OfflineFileRequest(indexPath: String, private val rootPath: String) : WebRequest {

    /** 入口页所在目录 */
    private val baseUrl = indexPath.substringBeforeLast('/')

    override fun intercept(url: String): WebResourceResponse? {
        val path = url.substringBefore('#').substringBefore('?')
        val index = path.indexOf(baseUrl)
        if (baseUrl.isEmpty() || index < 0) return null
        val file = File(rootPath, path.substring(index + baseUrl.length))
        if (!file.isFile) return null
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"
        return WebResourceResponse(mimeType, "UTF-8", FileInputStream(file))
    }
}
