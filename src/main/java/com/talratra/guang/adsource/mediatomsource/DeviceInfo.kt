package com.talratra.guang.adsource.mediatomsource

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * 设备与应用信息：应用名、进程名、是否安装某应用、设备 ID
 */
object DeviceInfo {

    @JvmStatic
    fun getAppName(context: Context): String {
        val info = context.applicationInfo
        return context.packageManager.getApplicationLabel(info).toString()
    }

    @JvmStatic
    fun getProcessName(context: Context?): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val name = Application.getProcessName()
            if (!name.isNullOrEmpty()) return name
        }
        if (context == null) return null
        val pid = android.os.Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun deviceId(): String = AdSdk.getDeviceId(AdSdk.getApplication()) ?: ""
}
