package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 插件接口，定义了插件需要实现的基本功能
 */
interface AdPlugin {
    /**
     * 初始化插件
     * @param context 上下文
     */
    fun init(context: Context?)
    
    /**
     * 获取插件图标资源ID
     * @return 图标资源ID
     */
    @get:DrawableRes
    val icon: Int
    
    /**
     * 获取插件名称资源ID
     * @return 插件名称资源ID
     */
    @get:StringRes
    val name: Int
    
    /**
     * 获取插件优先级
     * @return 优先级值
     */
    fun getPriority(): Int

    /**
     * 检查插件在当前场景下是否可以使用
     * @param activity 当前Activity
     * @return 是否可以使用
     */
    fun canShow(activity: Activity): Boolean {
        // 默认实现，子类可以重写此方法
        return true
    }


    /**
     * 点击插件时调用，默认实现为空
     */
    @Deprecated("请使用onClickWithReturn代替")
    fun onClick(context: Context?) {
    }

}
