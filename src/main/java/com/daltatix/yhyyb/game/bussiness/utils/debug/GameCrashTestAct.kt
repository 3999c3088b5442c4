/*
 * Shows one button that, while the SDK reports debug mode, throws an IllegalStateException on the
 * main thread, so crash handling can be tested from a freshly started page. The binding is
 * inflated unattached and handed to the base activity.
 */
package com.daltatix.yhyyb.game.bussiness.utils.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import com.biz.base.page.AbstractActivity
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessActivityCrashBinding
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GameCrashTestAct : AbstractActivity<WanGameBusinessActivityCrashBinding>() {

    override fun getBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): WanGameBusinessActivityCrashBinding =
        WanGameBusinessActivityCrashBinding.inflate(layoutInflater, container, false)

    override fun initView() {
        binding.btnCrash.setOnClickListener {
            if (GameBusinessSdk.isDebugMode())
                // Outside debug mode the tap does nothing.
                throw IllegalStateException(StringHelper.decode("cVZbUnxcUEBfFtGOj96xvd2Phd+Lm9GYh9yllNK+gdG5ktGAttGaltyBid2HrdCevN2Nm9OCtQ=="))
        }
    }

    override fun initData() {

    }

}
