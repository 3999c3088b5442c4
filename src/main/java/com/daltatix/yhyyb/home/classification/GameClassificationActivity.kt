package com.daltatix.yhyyb.home.classification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.biz.base.page.AbstractActivity
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.PageGameClassificationFullscreenBinding
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GameClassificationActivity : AbstractActivity<PageGameClassificationFullscreenBinding>() {

    override fun initView() {
        val fragment = GameClassificationFragment(false)
        val bundle = Bundle()
        val classificationId = intent.getIntExtra(StringHelper.fetchValue(""), -1)
        val eventChannel  = intent.getStringExtra(StringHelper.fetchValue("")).orEmpty()
        val subEventChannel = intent.getStringExtra(StringHelper.fetchValue("")).orEmpty()
        bundle.putString(StringHelper.fetchValue(""),eventChannel)
        bundle.putString(StringHelper.fetchValue(""),subEventChannel)
        bundle.putInt(StringHelper.fetchValue(""),classificationId)
        fragment.arguments = bundle
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container,fragment)
            .commitAllowingStateLoss()
    }

    override fun initData() {

    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PageGameClassificationFullscreenBinding = PageGameClassificationFullscreenBinding.inflate(inflater, container,false)

    companion object {

        fun start(context: Context, classificationId: Int,eventChannel:String,subEventChannel:String) {
            Intent(context, GameClassificationActivity::class.java).apply {
                putExtra(StringHelper.fetchValue(""),eventChannel)
                putExtra(StringHelper.fetchValue(""),subEventChannel)
                putExtra(StringHelper.fetchValue(""), classificationId)
            }.also {
                context.startActivity(it)
            }
        }
    }

}
