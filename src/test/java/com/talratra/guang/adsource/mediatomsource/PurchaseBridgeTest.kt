package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import com.daltatix.yhyyb.MainApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PurchaseBridgeTest {
    private var result: Array<Any?>? = null

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainApplication.initSdk(RuntimeEnvironment.getApplication(), activity)
    }

    @Test
    fun purchaseAgainstTheBillingStandInEndsUnpaidAndGrantsNothing() {
        assertNotNull("the billing service is reached", AdSdk.getInnerBuy())

        PurchaseBridge.purchaseFromJson("""{"payMode":1,"commodityID":"vip_month","commodityNum":1}""") { ok, data, code, msg ->
            result = arrayOf(ok, data, code, msg)
        }

        val (ok, data, code, _) = result!!
        assertEquals(false, ok)
        assertEquals(BillingStandIn.CODE_UNPAID.toString(), code)
        assertFalse("no order comes back", JSONObject(data as String).has(StringHelper.decode("""UlZCVg==""")))
        assertFalse(AdRewardManager.getInstance().hasPremiumAccess())
    }

    @Test
    fun malformedRequestIsRefusedBeforeBilling() {
        PurchaseBridge.purchaseFromJson("""{"commodityNum":"many"""") { ok, data, code, msg ->
            result = arrayOf(ok, data, code, msg)
        }

        assertEquals(false, result!![0])
        assertEquals(StringHelper.decode("""GwY="""), result!![2])
    }
}
