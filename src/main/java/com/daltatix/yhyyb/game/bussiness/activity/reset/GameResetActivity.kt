package com.daltatix.yhyyb.game.bussiness.activity.reset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessActivityGameResetBinding

/**
 * 游戏进度重置页
 */
class GameResetActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, GameResetActivity::class.java)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: WanGameBusinessActivityGameResetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WanGameBusinessActivityGameResetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.setText(R.string.wan_game_business_reset_title)
        binding.tvReset.setText(R.string.wan_game_business_reset)
        // 未选择游戏前不可重置
        binding.tvReset.isEnabled = false
        binding.rvGameList.layoutManager = LinearLayoutManager(this)
        binding.ivClose.setOnClickListener { finish() }
    }
}
