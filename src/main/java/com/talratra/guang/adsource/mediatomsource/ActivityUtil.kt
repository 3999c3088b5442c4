package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.Dimension
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

object ActivityUtil {

    @Suppress("unused")
    fun getScreenWidthDp(context: Context): Int {
        val screenWidthDp = context.resources.configuration.screenWidthDp
        return dpToPx(screenWidthDp)
    }

    @Suppress("unused")
    fun isContextAlive(context: Context?): Boolean {
        return isActivityAlive(getAliveActivity(context))
    }

    fun getAliveActivity(context: Context?): Activity? {
        return findActivity(context).takeIf { isActivityAlive(it) }
    }

    private fun findActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        }
        var tempContext = context
        val parents = mutableListOf<Context>() // 防止死循环

        while (tempContext is ContextWrapper) {
            if (tempContext is Activity) {
                return tempContext
            }
            findActivityInDecorContext(tempContext)?.let { return it }
            parents.add(tempContext)
            // 如果当前context存在上级context，且上级未遍历过，继续向上遍历
            val parentContext = tempContext.baseContext
            if (parentContext == null || parentContext in parents) {
                return null
            }

            tempContext = parentContext
        }
        return null

    }

    /** 通过反射从DecorContext中取出所属的Activity */
    private fun findActivityInDecorContext(context: Context?): Activity? {
        if (context == null) {
            return null
        }
        if (context.javaClass.name == "com.android.internal.policy.DecorContext") {
            try {
                val mActivityContextField =
                    context.javaClass.getDeclaredField("mActivityContext")
                mActivityContextField.isAccessible = true
                return (mActivityContextField[context] as WeakReference<Activity?>)
                    .get()
            } catch (e: Exception) {
                // 反射字段报错
            }
        }
        return null
    }

    fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }


    fun dpToPx(@Dimension(unit = Dimension.DP) dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).roundToInt()
    }

}
