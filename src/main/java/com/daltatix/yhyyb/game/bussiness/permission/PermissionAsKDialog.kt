package com.daltatix.yhyyb.game.bussiness.permission

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.talratra.guang.adsource.mediatomsource.Logger2
import com.talratra.guang.adsource.mediatomsource.TextUtils2
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.MmkvStoreProvider
import com.talratra.guang.adsource.mediatomsource.PermissionRequester

/**
 * @description:  请求权限弹框
 */
class PermissionAsKDialog : DialogFragment() {
    private var requestIndex = 0
    private var requestStatus = true
    private lateinit var permissionList: List<String>

    private lateinit var tvPermission: TextView

    private val permissionToastMap = mapOf(
        StringHelper.fetchValue("") to
            StringHelper.fetchValue(""),
        StringHelper.fetchValue("") to
            StringHelper.fetchValue("") + GameBusinessSdk.getAppName() + StringHelper.fetchValue(""),
        StringHelper.fetchValue("") to
            StringHelper.fetchValue("") + GameBusinessSdk.getAppName() + StringHelper.fetchValue("")
    )

    private val requestPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            childPermissionAskEvent.onGranted()
        } else {
            if (!shouldShowRequestPermissionRationale(permissionList[requestIndex - 1])) {
                val permissionAskKSp = MmkvStoreProvider.getMmkv(GameBusinessSdk.getStorageId())
                permissionAskKSp.putBoolean(permissionList[requestIndex - 1], true)
            }
            childPermissionAskEvent.onFinished()
            Logger2.recordRequestTime(permissionList[requestIndex - 1])
        }
    }

    private lateinit var permissionAskEvent: PermissionRequester.PermissionCallback

    private lateinit var childPermissionAskEvent: PermissionRequester.PermissionCallback

    /**
     * 检查请求间隔时间是否满足条件
     */
    private fun checkIsIntervalValid() = Logger2.isIntervalValid(permissionList[requestIndex])

    /**
     * 检测 是否永不再询问
     */
    private fun checkIsNeverAsdAgain() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ContextCompat.checkSelfPermission(
            requireContext(),
            permissionList[requestIndex]
        ) != PackageManager.PERMISSION_GRANTED && !requireActivity().shouldShowRequestPermissionRationale(permissionList[requestIndex]) &&
                MmkvStoreProvider.getMmkv(GameBusinessSdk.getStorageId())
                    .getBoolean(permissionList[requestIndex], false)
    } else {
        false
    }

    /**
     * 开始请求权限
     */
    private fun startRequest() {
        if (!checkIsNeverAsdAgain() && checkIsIntervalValid()) {

            if (!TextUtils2.isBlank(permissionToastMap[permissionList[requestIndex]] ?: "")) {
                tvPermission.visibility = View.VISIBLE
                tvPermission.text = HtmlCompat.fromHtml(permissionToastMap[permissionList[requestIndex]] ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                tvPermission.visibility = View.GONE
            }

            requestPermission.launch(permissionList[requestIndex++])
        } else {
            requestIndex++
            childPermissionAskEvent.onFinished()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tvPermission = requireView().findViewById<View>(R.id.tv_permission_toast) as TextView
        permissionList = PermissionRequester.permissions
        permissionAskEvent = PermissionRequester.listener ?: object : PermissionRequester.PermissionCallback {
            override fun onGranted() {
                dismissAllowingStateLoss()
            }

            override fun onDenied() {
                super.onDenied()
                dismissAllowingStateLoss()
            }

            override fun onFinished() {
                dismissAllowingStateLoss()
            }
        }
        childPermissionAskEvent = object : PermissionRequester.PermissionCallback {
            override fun onGranted() {
                if (permissionList.size > requestIndex) {
                    startRequest()
                } else {
                    if (requestStatus) {
                        permissionAskEvent.onGranted()
                    } else {
                        permissionAskEvent.onFinished()
                    }
                    dismissAllowingStateLoss()
                }
            }

            override fun onDenied() {
                super.onDenied()
            }

            override fun onFinished() {
                requestStatus = false
                if (permissionList.size > requestIndex) {
                    startRequest()
                } else {
                    dismissAllowingStateLoss()
                    permissionAskEvent.onFinished()
                }
            }
        }

        if (requestIndex >= permissionList.size) {
            permissionAskEvent.onGranted()
            dismissAllowingStateLoss()
        } else {
            startRequest()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.wan_game_business_dialog_permission_request, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        requestPermission.unregister()
        super.onDismiss(dialog)
    }

    fun show(activity: FragmentActivity) {
        try {
            val ft = activity.supportFragmentManager.beginTransaction()
            ft.add(this, javaClass.getSimpleName())
            ft.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
