package com.daltatix.yhyyb.game.bussiness.container.builder

import com.talratra.guang.adsource.mediatomsource.DialogCallback

/**
 * Callback that ignores every outcome, beyond what the default onCancel does.
 */
class EmptyDialogCallback : DialogCallback {
    override fun onConfirm() {
    }

    override fun onCancel() {
        super.onCancel()
    }

    override fun onDismiss() {
    }
}
