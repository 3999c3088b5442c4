package com.talratra.guang.adsource.mediatomsource

import android.content.Intent
import android.net.Uri

/**
 * 主进程发给游戏进程页（GameProcessActivity，按 category 上的页标识过滤）的广播
 */
object GameBroadcastSender {

    /** 向标识为 tag 的游戏进程页发开始事件；tag 为空时不发 */
    @JvmStatic
    fun sendStartEvent(tag: String) {
        if (tag.isEmpty()) return
        val app = AdSdk.getApplication() ?: return
        val broadcast = Intent(StringHelper.fetchValue("")).apply {
            data = Uri.parse(StringHelper.fetchValue("") + "://" + app.packageName)
            addCategory(tag)
            setPackage(app.packageName)
            putExtra(StringHelper.fetchValue(""), tag)
            putExtra(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
        }
        app.sendBroadcast(broadcast)
    }
}
