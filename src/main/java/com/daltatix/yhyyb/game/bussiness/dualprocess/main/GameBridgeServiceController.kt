package com.daltatix.yhyyb.game.bussiness.dualprocess.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk
import com.daltatix.yhyyb.game.bussiness.dualprocess.game.GameProcessManagerService
import com.talratra.guang.adsource.mediatomsource.Logger3
import com.talratra.guang.adsource.mediatomsource.IGameProcessManager
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import com.talratra.guang.adsource.mediatomsource.TbsInitListener

class GameBridgeServiceController private constructor() : ServiceConnection {
    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GameBridgeServiceController()
        }
        val instance by instanceLazy
    }

    private var remote: IGameProcessManager? = null
    private val deathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            Logger3.e(StringDecoder.decode(""))
            remote?.asBinder()?.unlinkToDeath(this, 0)
            remote = null
            ThreadUtils.runOnUiThread {
                ToastUtils.showShort(StringDecoder.decode(""))
                val sdkInterface = GameBusinessSdk
                if (sdkInterface.currentAdBridge()?.isRewardAdReady() == false) {
                    ActivityUtils.finishActivity(GameBusinessActivity::class.java)
                }
                bind(sdkInterface.application)
            }
        }
    }

    fun register(context: Context) {
        bind(context)
        GameBusinessSdk.addTbsInitListener(object : TbsInitListener {
            @Throws(RemoteException::class)
            override fun onInitResult(mainInitState: Boolean, gameInitState: Boolean) {
                Logger3.e(StringDecoder.decode(""))
                remote?.notifyResult(mainInitState, gameInitState)
            }
        })
    }

    private fun bind(context: Context) {
        context.bindService(
            Intent(context, GameProcessManagerService::class.java),
            this,
            Context.BIND_AUTO_CREATE
        )
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        Logger3.e(StringDecoder.decode(""))
        remote = IGameProcessManager.Stub.asInterface(service)
        service?.linkToDeath(deathRecipient, 0)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Logger3.e(StringDecoder.decode(""))
        remote = null
    }

    @Throws(RemoteException::class)
    fun isReady() = remote?.isReady() ?: false
}
