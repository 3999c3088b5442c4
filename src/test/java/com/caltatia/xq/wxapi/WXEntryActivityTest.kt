package com.caltatia.xq.wxapi

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.daltatix.yhyyb.MainApplication
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.home.outside_jump.OutsideTestServer
import com.daltatix.yhyyb.oasas.OasasHomeActivity
import com.talratra.guang.adsource.mediatomsource.EnvironmentManager
import com.talratra.guang.adsource.mediatomsource.LocalCacheStore
import com.talratra.guang.adsource.mediatomsource.UserService
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = OutsideTestServer()

    @After
    fun tearDown() = server.stop()

    /** WeChat stand-in: answers the auth request the SDK sent to WeChat with [code], as WeChat replies */
    private fun weChatAnswersWith(code: String): Intent {
        val request = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", request.component?.packageName)
        val resp = SendAuth.Resp().apply { this.code = code; state = SendAuth.Req(request.extras).state }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            bundle = Bundle().also { resp.toBundle(it) }
                .apply { putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG) }
        })
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun anIntentNotFromWeChatFinishesTheCallbackPage() {
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java, Intent().putExtra("from", "elsewhere")).setup().get()

        assertTrue(activity.isFinishing)
    }

    /** the settings dialog's WeChat login: the code WeChat answers is exchanged by the server for an openId, which is bound and stored */
    @Test
    fun weChatLoginFromTheSettingsDialogStoresTheOpenIdTheServerExchangedForTheCode() {
        server.start()
        val home = Robolectric.buildActivity(OasasHomeActivity::class.java).setup().get()
        MainApplication.initSdk(app, home)
        server.waitFor { EnvironmentManager.getService(UserService::class.java)?.isLoggedIn == true }
        // WeChat installed: its package with the signature the WeChat SDK checks
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(signature as String))
        })

        home.findViewById<View>(R.id.ivSetting)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        home.window.decorView.findViewById<View>(R.id.ivUserIcon)!!.performClick()
        Robolectric.buildActivity(WXEntryActivity::class.java, weChatAnswersWith("c0de")).setup()
        server.waitFor { LocalCacheStore.getInstance().wxLoginResult != null }

        // stored only once the server bound it, on the login callback's success
        assertEquals("oc0de", LocalCacheStore.getInstance().wxLoginResult?.openId)
    }
}
