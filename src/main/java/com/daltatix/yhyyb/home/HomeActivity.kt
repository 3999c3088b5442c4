package com.daltatix.yhyyb.home

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.biz.base.page.AbstractActivity
import com.daltatix.yhyyb.databinding.PageHomeBinding

/**
 * 首页。启动时总是清空任务栈，成为栈底页面；底部 Tab 与各页签后续接入。
 */
class HomeActivity : AbstractActivity<PageHomeBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): PageHomeBinding {
        return PageHomeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
    }

    override fun initData() {
    }

    companion object {
        /** 要打开的页签 */
        const val EXTRA_TAB = "home_tab"

        /** 带上 intent 的 extras 与 data（如启动页收到的跳转参数） */
        @JvmStatic
        fun launchAndClearTask(activity: Activity, intent: Intent?) {
            val launchIntent = Intent(activity, HomeActivity::class.java)
            intent?.extras?.let { launchIntent.putExtras(it) }
            intent?.data?.let { launchIntent.data = it }
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(launchIntent)
        }

        @JvmStatic
        fun launchAndClearTask(activity: Activity, tab: String) {
            launchAndClearTask(activity, Intent().putExtra(EXTRA_TAB, tab))
        }

        @JvmStatic
        fun launchAndClearTask(activity: Activity) {
            launchAndClearTask(activity, null as Intent?)
        }
    }
}
