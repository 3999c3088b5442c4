package com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.DebouncingUtils
import com.daltatix.yhyyb.game.bussiness.R
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameBusinessLayoutEnhancedRedpacketSidebarEnterBinding
import com.talratra.guang.adsource.mediatomsource.DialogTranslateData
import com.talratra.guang.adsource.mediatomsource.DragViewHelper
import com.talratra.guang.adsource.mediatomsource.StringHelper

/**
 * 导航栏作用的按钮
 */
class EnhancedRedPacketSidebarEnter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WanGameBusinessLayoutEnhancedRedpacketSidebarEnterBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.wan_game_business_layout_enhanced_redpacket_sidebar_enter, this)
        binding = WanGameBusinessLayoutEnhancedRedpacketSidebarEnterBinding.bind(this)
    }

    /**
     * 用户点击事件转发处理
     */
    var onClick: OnClickListener? = null
    var showDailyCashTips: Boolean = false
        set(value) {
            field = value
            refreshFloatTips()
        }
    var showRedPoint: Boolean = false
        set(value) {
            field = value
            refreshFloatTips()
        }

    /**
     * 角标展示的时候显示优先级[showDailyCashTips]大于[showRedPoint]
     */
    private fun refreshFloatTips() {
        if (showDailyCashTips) {
            binding.ivDailyCashTips.visibility = View.VISIBLE
            binding.redPoint.visibility = View.GONE
        } else if (showRedPoint) {
            binding.redPoint.visibility = View.VISIBLE
            binding.ivDailyCashTips.visibility = View.GONE
        } else {
            binding.redPoint.visibility = View.GONE
            binding.ivDailyCashTips.visibility = View.GONE
        }
    }

    /**
     * 拖拽的辅助类
     */
    private val dragViewHelper: DragViewHelper = object :
        DragViewHelper(
            context,
            listOf(StringHelper.fetchValue("Tw==")),
            true
        ) {
        override fun snapToEdge() {

        }

        override fun onTap() {
            //非快速点击 抛出事件
            if (!DebouncingUtils.isValid(this@EnhancedRedPacketSidebarEnter, 800)) {
                return
            }
            onClick?.onClick(this@EnhancedRedPacketSidebarEnter)
            showDailyCashTips = false
            showRedPoint = false
        }

        override fun onDrag() {
            val width = width
            val height = height
            val oldLayoutParams = layoutParams
            val params = computeLayoutParams(width, height, oldLayoutParams)
            if (params != null) {
                layoutParams = params
            }
        }

        override fun applyLayoutParams(params: FrameLayout.LayoutParams) {

        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }
        return dragViewHelper.handleTouchEvent(ev)
    }

    /**
     * 获取弹窗控件需要的位移数据
     */
    fun getDialogTranslateData(): DialogTranslateData {
        val params = getLayoutParams() as? FrameLayout.LayoutParams
        var left = 0
        var top = 0
        var width = 0
        var height = 0
        if (params != null) {
            left = params.leftMargin
            top = params.topMargin
            width = params.width
            height = params.height
        }
        return DialogTranslateData(left, top, width, height)
    }

    /**
     * 获取入口按钮在屏幕上的坐标
     */
    fun getEnterLocationOnScreen(): IntArray {
        val coors = IntArray(2)
        binding.ivEnter.getLocationOnScreen(coors)
        return coors
    }

    fun locate() {
        post {
            val params = getLayoutParams() as? FrameLayout.LayoutParams
            if (params != null) {
                //距离左边0不留出边界
                params.leftMargin = 0
                params.topMargin = (dragViewHelper.containerWidth * (162f / 390f)).toInt()
                layoutParams = params
            }
        }
    }



    /**
     * 把入口按钮的区域同步给拖拽辅助类
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        dragViewHelper.bounds.set(
            binding.ivEnter.left,
            binding.ivEnter.top,
            binding.ivEnter.right,
            binding.ivEnter.bottom
        )
    }
}
