package com.daltatix.yhyyb.views

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.DialogRealNameBinding
import com.talratra.guang.adsource.mediatomsource.AdSdk

/**
 * 实名认证弹窗：姓名与身份证号都填写后交给 AdSdk.authenticate，认证通过才关闭；不可取消。
 */
class RealNameDialog(context: Context, private val onVerified: (adult: Boolean) -> Unit) : Dialog(context) {
    private val binding = DialogRealNameBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCancelable(false)
        binding.tvTitle.setText(R.string.account_real_name_title)
        binding.tvName.setText(R.string.account_real_name_name)
        binding.tvId.setText(R.string.account_real_name_id)
        binding.tvConfirm.setText(R.string.account_real_name_confirm)
        binding.tvConfirm.setOnClickListener { submit() }
    }

    private fun submit() {
        val name = binding.etName.text.toString().trim()
        val idCard = binding.etId.text.toString().trim()
        if (name.isEmpty() || idCard.isEmpty()) {
            binding.tvTips.setText(R.string.account_real_name_empty)
            return
        }
        AdSdk.authenticate(name, idCard) { success, _, msg, data ->
            if (success) {
                dismiss()
                onVerified(data.optBoolean("adult", false))
            } else {
                binding.tvTips.text = msg
            }
        }
    }
}
