/*
 * A confirm-dialog listener that ignores confirm and dismiss and only runs the interface's default
 * cancel behaviour.
 */
package com.daltatix.yhyyb.game.bussiness.container.builder

import com.talratra.guang.adsource.mediatomsource.ConfirmDialogListener

class EmptyDialogCallback : ConfirmDialogListener {
    override fun onConfirm() {
    }

    override fun onCancel() {
        super.onCancel()
    }

    override fun onDismiss() {
    }
}
