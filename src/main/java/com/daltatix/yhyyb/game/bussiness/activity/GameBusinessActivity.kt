package com.daltatix.yhyyb.game.bussiness.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.container.GameContainerActivity
import com.daltatix.yhyyb.game.bussiness.container.GameContainerActivity.Companion.KEY_GAME_ID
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
            // 三个 key 都是隐藏字符串、取值相同会互相覆盖，按顺序放在同一个数组里
            intent.putExtra(KEY_GAME_ID, arrayOf(type, gameAppId, gameAppName))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var gameBusinessFragment: GameBusinessFragment? = null

    /** 启动参数：运行类型、游戏id、游戏名称 */
    private fun launchParam(index: Int): String? = intent.getStringArrayExtra(KEY_GAME_ID)?.getOrNull(index)

    private fun initialGame() {
        val type = launchParam(0) ?: ""
        if (type == StringHelper.fetchValue("")
            || type == StringHelper.fetchValue("")
        ) {
            initialNormalGame()
        }
    }

    private fun initialNormalGame() {
        val appId = launchParam(1) ?: ""
        val appName = launchParam(2) ?: ""
        val type = launchParam(0)
            ?: StringHelper.fetchValue("")
        this.type = type
        gameBusinessFragment = GameBusinessFragment().also {
            it.arguments = Bundle().apply {
                putStringArray(KEY_GAME_ID, arrayOf(type, appId, appName))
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
        intent.putExtra(KEY_GAME_ID, arrayOf(launchParam(0) ?: type, gameAppId, gameAppName))
        requestGame()
    }
}
