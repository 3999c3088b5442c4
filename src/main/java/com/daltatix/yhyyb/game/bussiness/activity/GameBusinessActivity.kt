package com.daltatix.yhyyb.game.bussiness.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.container.GameContainerActivity
import com.daltatix.yhyyb.game.bussiness.container.GameContainerFragment
import com.daltatix.yhyyb.game.bussiness.fragment.GameBusinessFragment
import com.talratra.guang.adsource.mediatomsource.DebugLogger
import com.talratra.guang.adsource.mediatomsource.StringHelper

class GameBusinessActivity : GameContainerActivity() {

    companion object {
        private var isCreate = false

        fun isCreated(): Boolean {
            return isCreate
        }

        fun setCreated(created: Boolean) {
            isCreate = created
        }

        fun startActivity(
            context: Context,
            type: String,
            gameAppId: String,
            gameAppName: String
        ) {
            val intent = Intent(context, GameBusinessActivity::class.java)
            intent.putExtra(StringHelper.fetchValue(""), type)
            intent.putExtra(StringHelper.fetchValue(""), gameAppId)
            intent.putExtra(StringHelper.fetchValue(""), gameAppName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var gameBusinessFragment: GameBusinessFragment? = null

    private fun initialGame() {
        val type = intent.getStringExtra(StringHelper.fetchValue("")) ?: ""
        if (type == StringHelper.fetchValue("")
            || type == StringHelper.fetchValue("")
        ) {
            initialNormalGame()
        }
    }

    private fun initialNormalGame() {
        val appId = intent.getStringExtra(StringHelper.fetchValue("")) ?: ""
        val appName = intent.getStringExtra(StringHelper.fetchValue("")) ?: ""
        val type = intent.getStringExtra(StringHelper.fetchValue(""))
            ?: StringHelper.fetchValue("")
        this.type = type
        gameBusinessFragment = GameBusinessFragment().also {
            it.arguments = Bundle().apply {
                putString(StringHelper.fetchValue(""), type)
                putString(StringHelper.fetchValue(""), appId)
                putString(StringHelper.fetchValue(""), appName)
            }
        }
    }

    override fun getGameFragment(): GameContainerFragment? {
        return gameBusinessFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreate = true
        setContentView(R.layout.wan_game_business_activity_game_business)
        requestGame()
    }

    override fun onDestroy() {
        super.onDestroy()
        isCreate = false
    }

    private fun requestGame() {
        initialGame()
        gameBusinessFragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, it)
                .commitAllowingStateLoss()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        DebugLogger.log(StringHelper.fetchValue("") + intent)
    }


    override fun onOpenOtherGame(gameAppId: String, gameAppName: String) {
        intent.putExtra(StringHelper.fetchValue(""), gameAppId)
        intent.putExtra(StringHelper.fetchValue(""), gameAppName)
        requestGame()
    }
}
