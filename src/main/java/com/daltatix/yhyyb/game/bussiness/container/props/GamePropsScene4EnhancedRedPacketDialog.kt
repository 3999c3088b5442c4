package com.daltatix.yhyyb.game.bussiness.container.props

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessDialogPropsScene4EnhancedRedpacketBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import com.talratra.guang.adsource.mediatomsource.GamePropsInfo
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import com.talratra.guang.adsource.mediatomsource.PropsExtraInfo

/**
 * 道具场景4（增强型红包）弹窗的基类：先展示“看视频领取”（道具与红包），点击后转为“领取”界面；
 * [level] 为弹窗级别（2、3级），各级只改动画与界面钩子。
 */
@SuppressLint("ViewConstructor")
abstract class GamePropsScene4EnhancedRedPacketDialog(
    context: Context,
    val level: Int,
    protected val adSource: MediaAdSource,
    protected val levelIndex: Int,
    protected val props: GamePropsInfo,
    protected val extra: PropsExtraInfo,
    private val callback: RedPacketDialogCallback,
) : FullScreenPopupView(context) {

    interface RedPacketDialogCallback {
        /** 点击看视频领取 */
        fun onRequest(level: Int, levelIndex: Int)

        /** 领取道具 */
        fun onReceive(level: Int, levelIndex: Int)

        /** 弹窗关闭 */
        fun onDismiss()
    }

    protected var binding: WanGameBusinessDialogPropsScene4EnhancedRedpacketBinding? = null

    override fun getImplLayoutId(): Int = R.layout.wan_game_business_dialog_props_scene_4_enhanced_redpacket

    override fun getMaxHeight(): Int = ScreenUtils.getScreenHeight()

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth()

    override fun onCreate() {
        super.onCreate()
        val binding = WanGameBusinessDialogPropsScene4EnhancedRedpacketBinding.bind(contentView)
        this.binding = binding
        binding.propsRequestItem.setPicture(props.propsIcon)
        binding.propsRequestItem.setTitle(props.propsName + "x" + props.propsNum)
        binding.redBagRequestItem.setTitle("+" + extra.requestRedBagAmount)
        binding.propsReceiveItem.setPicture(props.propsIcon)
        binding.propsReceiveItem.setTitle(props.propsName + "x" + props.propsNum)
        binding.redBagReceiveItem.setTitle("+" + extra.redBagAmount)
        showRequestUI()
        ClickUtils.applySingleDebouncing(binding.ivRequestBtn) {
            onRequestBtnClick()
            callback.onRequest(level, levelIndex)
            showReceiveUI()
        }
        ClickUtils.applySingleDebouncing(binding.ivReceiveBtn) {
            onReceiveProps()
            callback.onReceive(level, levelIndex)
            hide()
        }
        ClickUtils.applySingleDebouncing(binding.tvJust) { hide() }
        binding.lottieAnimView.setAnimation(startLottieAnimName())
        binding.lottieAnimView.playAnimation()
    }

    private fun showRequestUI() {
        binding?.clRequest?.visibility = View.VISIBLE
        binding?.clReceive?.visibility = View.GONE
        onRequestUIShow()
    }

    private fun showReceiveUI() {
        binding?.clRequest?.visibility = View.GONE
        binding?.clReceive?.visibility = View.VISIBLE
        onReceiveUIShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        callback.onDismiss()
    }

    /** “看视频领取”界面展示 */
    abstract fun onRequestUIShow()

    /** 点击看视频领取 */
    abstract fun onRequestBtnClick()

    /** “领取”界面展示 */
    abstract fun onReceiveUIShow()

    /** 领取道具 */
    abstract fun onReceiveProps()

    /** 弹窗开始的动画 */
    abstract fun startLottieAnimName(): String

    /** 关闭弹窗 */
    abstract fun hide()
}
