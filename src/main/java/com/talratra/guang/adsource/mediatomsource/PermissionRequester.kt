/*
 * Checks a list of runtime permissions and reports through a callback, keeping both the list and
 * the callback in shared singleton state. Callers set them through Builder and then call request,
 * so a later withListener or withPermissions replaces earlier values for every caller. If nothing
 * is missing, onGranted runs at once; otherwise the stored list is narrowed to the missing
 * permissions before PermissionAsKDialog is shown.
 */
package com.talratra.guang.adsource.mediatomsource

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.daltatix.yhyyb.game.bussiness.permission.PermissionAsKDialog

object PermissionRequester {

    object Builder {

        fun withListener(listener: PermissionCallback?): Builder {
            PermissionRequester.listener = listener
            return this@Builder
        }

        /**
         * Copies into the existing list rather than keeping the caller's list, so later edits to
         * the argument do not change the stored permissions.
         */
        fun withPermissions(permissions: MutableList<String>): Builder {
            PermissionRequester.permissions.apply {
                clear()
                addAll(permissions)
            }
            return this@Builder
        }

        fun request(activity: FragmentActivity) {
            val permissionsLeft = mutableListOf<String>()
            for (permission in PermissionRequester.permissions) {
                if (!PermissionUtils.isGranted(permission)) {
                    permissionsLeft.add(permission)
                }
            }
            // An empty stored list also ends up here, so a request with no permissions counts as
            // granted.
            if (permissionsLeft.isEmpty()) {
                PermissionRequester.listener?.onGranted()
                return
            }

            // Overwrites the shared list with only the ungranted ones, for example [A, B] with A
            // granted becomes [B].
            PermissionRequester.permissions = permissionsLeft.toMutableList()
            PermissionAsKDialog().show(activity)
        }
    }

    /**
     * onGranted and onDenied both default to calling onFinished, so an implementer only has to
     * supply onFinished.
     */
    interface PermissionCallback {
        fun onGranted() {
            onFinished()
        }

        fun onDenied() {
            onFinished()
        }

        fun onFinished()
    }

    var permissions = mutableListOf<String>()
    var listener: PermissionCallback? = null
}
