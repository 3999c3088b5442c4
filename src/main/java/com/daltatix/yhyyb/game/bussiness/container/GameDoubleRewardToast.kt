package com.daltatix.yhyyb.game.bussiness.container

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ViewUtils
import com.daltatix.yhyyb.game.bussiness.R
import com.talratra.guang.adsource.mediatomsource.MoneyFormatter

/**
 * 双倍奖励提示
 */
@SuppressLint("ViewConstructor")
class GameDoubleRewardToast(private val context: Context) {


    fun showDoubleReward(money: Double) {
        val toastView = ViewUtils.layoutId2View(R.layout.wan_game_business_toast_double_reward_2)
        toastView.findViewById<TextView>(R.id.tvMoney)?.text = MoneyFormatter.format(money)

        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view = toastView
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }


    class GameDoubleRewardToastRelativeLayout : RelativeLayout {

        companion object {
            private val sideMarginPx = ConvertUtils.dp2px(115f + 5f + 5f)
        }

        constructor(context: Context?) : super(context)

        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

        constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        )

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val appScreenWidth = ScreenUtils.getAppScreenWidth()
            val max = appScreenWidth - sideMarginPx
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(
                    max,
                    View.MeasureSpec.AT_MOST
                ), heightMeasureSpec
            )
        }
    }
}
