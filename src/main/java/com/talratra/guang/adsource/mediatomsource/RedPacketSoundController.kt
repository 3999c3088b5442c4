package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk

/**
 * 红包音效控制器
 * 管理红包相关的音效播放
 */
class RedPacketSoundController {
    
    private var soundPlayer: SoundPlayer? = null
    
    /**
     * 播放红包球音效
     */
    fun playBallSound() {
        try {
            if (soundPlayer == null) {
                soundPlayer = SoundPlayer(GameBusinessSdk.getContext())
            }
            soundPlayer?.loadAndPlayOnce(R.raw.game_enhanced_redpacket_ball)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 播放红包领取音效
     */
    fun playReceiptSound() {
        try {
            if (soundPlayer == null) {
                soundPlayer = SoundPlayer(GameBusinessSdk.getContext())
            }
            soundPlayer?.loadAndPlayOnce(R.raw.game_enhanced_redpacket_receipt_sound)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 释放音效资源
     */
    fun releaseSound() {
        soundPlayer?.release()
        soundPlayer = null
    }
}
