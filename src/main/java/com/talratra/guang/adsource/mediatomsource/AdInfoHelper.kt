package com.talratra.guang.adsource.mediatomsource

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils

object AdInfoHelper {

    private var cachedCode = ""

    private var cachedDigit = -1

    private var cachedHost = ""

    private var cachedName = ""

    private var cachedProcess = ""

    private var cachedSign = ""

    // Maps a digit or letter to a value in 0..7; any other character gives 0.
    private fun charToBucket(c: Char): Int {
        var d = 0
        if (c in '0'..'9') {
            d = (c - '0') % 8
        } else if (c in 'a'..'z') {
            d = (c - 'a' + 10) % 8
        } else if (c in 'A'..'Z') {
            d = (c - 'A' + 10) % 8
        }
        return d
    }

    fun getPrimaryScore(): Double {
        val list = AdSdk.getAdHelper().getRecords("", 3)
        return if (list.isEmpty()) {
            0.0
        } else list.firstOrNull()?.value ?: 0.0
    }

    fun getSecondaryScore(): Double {
        val list = AdSdk.getAdHelper().getRecords("", 6)
        return if (list.isEmpty()) {
            0.0
        } else list.firstOrNull()?.value ?: 0.0
    }

    fun getSuffixCode(ctx: Context): String {
        if (!TextUtils.isEmpty(cachedCode)) {
            return cachedCode
        }
        try {
            val str = AdSdk.getDeviceId(ctx)
            return if (!TextUtils.isEmpty(str)) {
                val rawId = str!!.substring((str.length - 2).coerceAtLeast(0))
                val c = rawId.toCharArray()
                // The parity of the last device id character picks the code.
                val suffixCode = if (c[c.size - 1].code % 2 != 0) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
                cachedCode = suffixCode
                cachedCode
            } else {
                StringDecoder.decode("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return StringDecoder.decode("")
        }
    }

    fun getSplitName(ctx: Context, name: String): String {
        if (cachedSign.length > 0) {
            return cachedSign
        }
        val cc = AdSdk.getChannelCode() ?: ""
        val cn = if (cc.length == 0) name else Regex(StringDecoder.decode("")).split(cc, 0)[0]
        cachedSign = cn
        return cachedSign
    }

    fun getRawId(ctx: Context): String {
        val raw = AdSdk.getDeviceId(ctx)
        return raw ?: ""
    }

    fun getLastDigit(ctx: Context): Int {
        if (cachedDigit != -1) {
            return cachedDigit
        }
        try {
            val raw = getRawId(ctx)
            if (!TextUtils.isEmpty(raw)) {
                cachedDigit = charToBucket(raw[raw.length - 1])
                return cachedDigit
            }
        } catch (e: Exception) {
            LogUtils.e(StringDecoder.decode(""))
        }
        return 0
    }

    fun getDeviceKey(ctx: Context): String {
        val t = NetworkUtils2.getAndroidId(AdSdk.getApplication())
        return t ?: ""
    }

    fun getSettingsValue(ctx: Context): String {
        val t = AdSdk.getParamBuilder().getParam()
        return t ?: ""
    }

    fun getSystemKey(): String {
        val t = AdSdk.getUserId()
        return t ?: ""
    }

    fun encodeWithDeviceId(context: Context, value: String): String {
        val deviceId = getRawId(context)
        return ParamEncoder.getInstance().encode(deviceId, StringDecoder.decode(""), value, value)
    }

    fun encodeWithDeviceKey(context: Context, value: String): String {
        val key = getDeviceKey(context)
        return ParamEncoder.getInstance().encode(key, StringDecoder.decode(""), value, value)
    }

    fun encodeWithSettings(context: Context, value: String): String {
        val settings = getSettingsValue(context)
        return ParamEncoder.getInstance().encode(settings, StringDecoder.decode(""), value, value)
    }
}
