package com.talratra.guang.adsource.mediatomsource

import android.app.ActivityManager
import android.app.Application

object ProcessChecker {

    /**
     * 判断进程名经正则替换后是否包含在指定字符串中
     */
    fun isRemoteProcess(application: Application): Boolean {
        DeviceInfo.getProcessName(application)?.run {
            val replace = replace(
                com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue("").toRegex(),
                com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue("")
            )
            if (com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue("").contains(replace)) {
                return true
            }
        }
        return false
    }

    fun isMainProcess(application: Application): Boolean {
        val processName = DeviceInfo.getProcessName(application)
        return processName == application.packageName
    }


    /**
     * 获取当前程序activity的数量，也就是用户的页面数
     *
     * @param context context
     * @return activity number
     */
    fun getTopActivityCount(context: Application): Int {
        try {
            val mActivityManager =
                context.getSystemService(com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue("")) as? ActivityManager
                    ?: return 0


            val runningTaskInfoList: MutableList<ActivityManager.RunningTaskInfo>? =
                mActivityManager.getRunningTasks(Int.MAX_VALUE)


            if (runningTaskInfoList != null && runningTaskInfoList.size > 0) {
                val mainTask: ActivityManager.RunningTaskInfo? = runningTaskInfoList.firstOrNull {
                    it.baseActivity?.packageName == context.packageName
                }
                var mainActivityCount = mainTask?.numActivities ?: 0

                val innerTask: ActivityManager.RunningTaskInfo? = runningTaskInfoList.firstOrNull {
                    it.baseActivity?.packageName == (context.packageName + com.talratra.guang.adsource.mediatomsource.StringHelper.fetchValue(""))
                }
                return mainActivityCount + (innerTask?.numActivities ?: 0)
            } else {
                return 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }


}
