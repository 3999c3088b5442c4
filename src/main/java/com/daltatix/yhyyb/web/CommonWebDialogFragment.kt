package com.daltatix.yhyyb.web

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 通用网页弹窗（网页调 launchUrlDialog 打开），在最上层页面上显示
 */
class CommonWebDialogFragment : WzWebDialogFragment() {

    companion object {
        @JvmStatic
        fun show(url: String, isCanceledOnTouchOutside: Boolean) {
            val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
            if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
            val dialog = CommonWebDialogFragment()
            dialog.arguments = Bundle().apply { putString(StringHelper.decode(""), url) }
            dialog.cancelOnTouchOutside = isCanceledOnTouchOutside
            dialog.show(activity.supportFragmentManager, CommonWebDialogFragment::class.java.simpleName)
        }
    }

    private var cancelOnTouchOutside = false

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)
    }
}
