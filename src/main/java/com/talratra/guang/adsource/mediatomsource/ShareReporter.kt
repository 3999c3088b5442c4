package com.talratra.guang.adsource.mediatomsource

import android.content.Intent
import com.blankj.utilcode.util.Utils

/**
 * 把分享文案交给微信（A）、QQ（B）、朋友圈（C）：系统分享，限定到对应应用，未安装时交给系统选择
 */
class ShareReporter private constructor() {

    fun reportChannelA(itemId: String, itemType: Int, text: String, pk: String) = share(WX, text)

    fun reportChannelB(itemId: String, itemType: Int, text: String, pk: String) = share(QQ, text)

    fun reportChannelC(itemId: String, itemType: Int, text: String, pk: String) = share(WX, text)

    private fun share(packageName: String, text: String) {
        val app = Utils.getApp()
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (DeviceInfo.isAppInstalled(app, packageName)) {
            intent.setPackage(packageName)
            app.startActivity(intent)
        } else {
            app.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        private const val WX = "com.tencent.mm"
        private const val QQ = "com.tencent.mobileqq"
        private val INSTANCE = ShareReporter()

        @JvmStatic
        fun get(): ShareReporter = INSTANCE
    }
}
