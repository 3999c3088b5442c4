package com.daltatix.yhyyb.home.search

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogSearchAllDeleteBinding
import com.talratra.guang.adsource.mediatomsource.PopupFactory

/**
 * 清空历史搜索记录弹窗
 */
@SuppressLint("ViewConstructor")
class GameSearchAllDeleteDialog(context: Context, private val callback: Callback) :
    CenterPopupView(context) {

    companion object {
        fun show(context: Context, callback: Callback) {
            val dialog = GameSearchAllDeleteDialog(context, callback)
            PopupFactory.PopupBuilder(context)
                .asCustom(dialog).show()
        }
    }

    interface Callback {
        fun onConfirm()
    }

    private var binding: DialogSearchAllDeleteBinding? = null

    override fun onCreate() {
        super.onCreate()

        binding = DialogSearchAllDeleteBinding.bind(contentView)
        binding?.tvCancel?.setOnClickListener {
            dismiss()
        }
        binding?.tvClose?.setOnClickListener {
            dismiss()
        }
        binding?.tvConfirm?.let {
            ClickUtils.applySingleDebouncing(it) {
                callback.onConfirm()
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_all_delete
    }

}
