package com.daltatix.yhyyb.game.bussiness.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.fragment.GameWebFragment
import com.daltatix.yhyyb.game.bussiness.fragment.GameWebFragmentImp
import com.daltatix.yhyyb.game.bussiness.widget.CommonActionBar
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GameWebActivity : AppCompatActivity() {

    private lateinit var mActionBar: CommonActionBar
    private lateinit var mGameFragment: GameWebFragment
    private lateinit var mTopSpace: View

    private fun hideVirtualButton() {
        try {
            BarUtils.setNavBarVisibility(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        mActionBar = findViewById<CommonActionBar>(R.id.action_bar)!!
        mTopSpace = findViewById<View>(R.id.top_space)!!

        mTopSpace.layoutParams.height = BarUtils.getStatusBarHeight() / 2

        val title = intent.getStringExtra(StringHelper.fetchValue(""))
        if (title != null) {
            mActionBar.visibility = View.VISIBLE
            mActionBar.setTitle(title)
            mActionBar.setBackClickListener {
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        val url = intent.getStringExtra(StringHelper.fetchValue(""))
        mGameFragment = GameWebFragmentImp().apply {
            arguments = Bundle().apply {
                putString(StringHelper.fetchValue(""), url)
            }
        }
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, mGameFragment)
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideVirtualButton()
        setContentView(R.layout.wan_game_business_activity_game_web)
        initView()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) hideVirtualButton()
    }
}
