/*
 * Listens for connectivity broadcasts and, when a network is available, fetches the IPv4 address
 * asynchronously and compares it with the address cached in the SceneAdExt_SP preferences. If
 * nothing is cached, or a non-empty new address differs from the cache, the new address is stored
 * and report is called on a lazily built GyroscopeReporter. Lookups are throttled to one per 30
 * seconds; since lastCheckTime starts at construction, broadcasts in the first 30 seconds are
 * dropped too.
 */
package scene.ext.network.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.talratra.guang.adsource.mediatomsource.GyroscopeReporter
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.PreferenceStore

/**
 * 网络状态变更广播
 */
internal class NetworkChangeReceiver(context: Context): BroadcastReceiver() {

    @JvmField val appContext: Context = context

    private var connectivityManager: ConnectivityManager

    private val adManager by lazy { GyroscopeReporter(appContext) }

    /** 上次检测时间 */
    private var lastCheckTime = System.currentTimeMillis()
    /**
     * Throttle window in milliseconds, 30,000.
     */
    private val minIntervalMillis = 30 * 1000

    init {
        val serviceName = Context.CONNECTIVITY_SERVICE
        connectivityManager =
            context.applicationContext.getSystemService(serviceName) as ConnectivityManager
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // Every broadcast goes to the analytics helper first, before the action is checked.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent.action == null) {
            return
        }
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            var networkInfo: NetworkInfo? = null
            // If reading the active network throws, the trace is printed and networkInfo stays
            // null, so the not-available branch runs.
            try {
                networkInfo = connectivityManager.activeNetworkInfo
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            if (networkInfo != null && networkInfo.isAvailable) {
                val now = System.currentTimeMillis()
                // Example: last lookup at 10,000 and broadcast at 35,000 gives 25,000, under
                // 30,000, so it is ignored; ignored broadcasts do not move lastCheckTime.
                if (now - lastCheckTime < minIntervalMillis) {
                    return
                }
                NetworkUtils.getIPAddressAsync(
                    /* useIPv4 = */ true
                ) { ipAddress ->
                    handleIpAddressResult(context,this@NetworkChangeReceiver, ipAddress)
                }
                // Set right after the lookup starts rather than in the callback, so the window
                // counts from the request.
                lastCheckTime = now
            } else {
                Logger4.log("ext", "network is not available")
            }
        }
    }

    /**
     * 处理 IP 变化的结果
     *
     * @param context 上下文
     * @param broadcastReceiver 广播
     * @param ipAddress 新 IP 地址
     */
    private fun handleIpAddressResult(context: Context?, broadcastReceiver: NetworkChangeReceiver, ipAddress: String?) {
        Logger4.log("ext", "ipAddress = $ipAddress")

        val preferenceStore = PreferenceStore(context, "SceneAdExt_SP")
        val ipAddressCache = preferenceStore.getString("ext_ip_address")
        // An empty cache always triggers a report, even if the new address is null or empty;
        // otherwise only a non-empty address different from the cache does, so A to B reports and
        // A to empty does not.
        if (TextUtils.isEmpty(ipAddressCache) || (!TextUtils.isEmpty(ipAddress) && ipAddressCache != ipAddress)) {
            Logger4.log("ext", "告知服务器IP发生变化 ipAddress = $ipAddress")
            preferenceStore.putString("ext_ip_address", ipAddress)

            // Reached only after the new address has been written to the cache.
            broadcastReceiver.adManager.report(
                false, null,
                true, null,
                false, false, null, null)
        }
    }
}
