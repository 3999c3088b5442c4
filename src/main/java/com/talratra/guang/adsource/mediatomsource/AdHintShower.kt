package com.talratra.guang.adsource.mediatomsource

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessToastAdFreeBinding

/**
 * 免广告提示：本次广告免看时弹出的提示
 */
class AdHintShower(private val context: Context) {
    @Suppress("DEPRECATION")
    fun show() {
        val binding = WanGameBusinessToastAdFreeBinding.inflate(LayoutInflater.from(context))
        val toast = Toast(context)
        toast.view = binding.root
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
