package com.talratra.guang.adsource.mediatomsource

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.daltatix.yhyyb.MainApplication
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.base.beans.ali.AliLoginResult
import com.talratra.guang.pack.bean.GameAccountLoginResponse
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class AccountRequestsTest {
    private val server = AppServer()

    @Before
    fun setUp() {
        System.setProperty("debug.yhyyb.host", "http://127.0.0.1:${server.start()}/")
        AppManager.getInstance().onPrivacyAgreed()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("debug.yhyyb.host")
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /** success: the response; failure: the message */
    private fun login(call: (RequestCallback<GameAccountLoginResponse>) -> Unit): Any? {
        var out: Any? = null
        call(object : RequestCallback<GameAccountLoginResponse> {
            override fun onSuccess(result: GameAccountLoginResponse?) { out = result }
            override fun onFail(errorMsg: String?) { out = errorMsg }
        })
        waitFor { out != null }
        return out
    }

    /** password login gets a token from the server, the token logs in again, a wrong password gets the server's message */
    @Test
    fun gameAccountLoginReachesTheServerAndAnswersTheCaller() {
        val api = GameAccountLoginApi()
        val first = login { api.loginByPassword("player1", "pw1", it) } as GameAccountLoginResponse
        assertEquals("player1", first.userName)
        assertTrue(first.token.isNotEmpty())
        val again = login { api.loginByToken("player1", first.token, it) } as GameAccountLoginResponse
        assertEquals(first.token, again.token)
        assertEquals("账号或密码错误", login { api.loginByPassword("player1", "other", it) })
    }

    /**
     * a logged-in user's stored ali user id comes straight back and is bound on the server; logged out, the auth-sign
     * request (the stand-in has none) fails to the caller, and a second try within a second is dropped
     */
    @Test
    fun alipayLoginThroughTheLoginPageService() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MainApplication.initSdk(RuntimeEnvironment.getApplication(), activity)
        val users = EnvironmentManager.getService(UserService::class.java)!!
        waitFor { users.isLoggedIn }
        users.saveAliUserId("2088000001")

        var bound: AliLoginResult? = null
        WanUtil.loginAli(activity) { ok, data, _, _ -> if (ok) bound = data }
        waitFor { bound != null }
        assertEquals("2088000001", bound?.aliUserId)
        assertEquals("2088000001", LocalCacheStore.getInstance().aliLoginResult?.aliUserId)

        users.logout()
        val answers = mutableListOf<String>()
        val callback = object : LoginCallback {
            override fun onSuccess(userInfo: AliLoginResult?) { answers += "success" }
            override fun onFailure(error: String?) { answers += error.toString() }
        }
        AdSdk.showLoginPage(activity, callback)
        AdSdk.showLoginPage(activity, callback)
        waitFor { answers.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(answers.toString(), 1, answers.size)
        assertTrue(answers[0], answers[0].startsWith("获取指定参数失败"))
    }

    /** a logged-in user who never bound Alipay is sent on to Alipay's authorization (the stand-in has no auth sign), not answered with an empty id */
    @Test
    fun aLoggedInUserWithoutAnAliUserIdIsSentToAlipayAuthorization() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MainApplication.initSdk(RuntimeEnvironment.getApplication(), activity)
        val users = EnvironmentManager.getService(UserService::class.java)!!
        waitFor { users.isLoggedIn }
        val answers = mutableListOf<String>()
        // an own service: the app's one keeps its one-second login throttle clear for the other tests
        AlipayAuthService().apply { init(RuntimeEnvironment.getApplication()) }.showAd(activity, true, object : LoginCallback {
            override fun onSuccess(userInfo: AliLoginResult?) { answers += "success " + userInfo?.aliUserId }
            override fun onFailure(error: String?) { answers += error.toString() }
        })
        waitFor { answers.isNotEmpty() }
        assertTrue(answers.toString(), answers[0].startsWith("获取指定参数失败"))
    }
}
