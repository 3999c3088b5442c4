package com.daltatix.yhyyb.home

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.biz.base.utils.interval.Interval
import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.LayoutWelfareCenterEnterUiBinding
import com.daltatix.yhyyb.utils.WanUtil
import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.StringHelper
import com.talratra.guang.adsource.mediatomsource.WelfareInfo
import com.talratra.guang.adsource.mediatomsource.dimenToPx
import java.util.concurrent.TimeUnit

class WelfareCenterEnterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = -1)
    : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private const val INTERVAL_PERIOD = 1000L
    }

    private val binding: LayoutWelfareCenterEnterUiBinding

    private var interval: Interval? = null
    private var status1ScaleAnim: ValueAnimator? = null
    private var remainIntervalMillis: Long = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_welfare_center_enter_ui, this, true)
        binding = LayoutWelfareCenterEnterUiBinding.bind(this)
        visibility = View.GONE
    }

    private fun cancelInterval() {
        remainIntervalMillis = 0
        interval?.cancel()
        interval = null
    }

    private fun formatDuration(): String {
        val time = remainIntervalMillis
        val second = time / 1000 % 60
        val minute = time / (1000 * 60) % 60
        val hour = time / (1000 * 3600)

        val format = if (hour > 0) String.format(StringHelper.fetchValue(""), hour, minute, second)
        else String.format(StringHelper.fetchValue(""), minute, second)
        return format
    }

    private fun intervalFinishTime() {
        remainIntervalMillis = 0
        interval = null

        binding.ivBg.setImageResource(R.mipmap.img_welfare_center_1)
        status0Style()
    }

    private fun intervalStyle() {
        status1ScaleAnim?.cancel()
        status1ScaleAnim = null

        binding.tvOpen.text = StringHelper.fetchValue("") + formatDuration()
        binding.tvOpen.textSize = 10F
        binding.tvOpen.setTextColor(Color.parseColor(StringHelper.fetchValue("")))

        binding.ivOpen.layoutParams = binding.ivOpen.layoutParams.apply {
            width = context.dimenToPx(R.dimen.wan_dp_85).toInt()
        }
        binding.ivOpen.setBackgroundResource(R.mipmap.img_welfare_center_4)

        binding.ivBg.setImageResource(R.mipmap.img_welfare_center_2)
    }

    private fun intervalUpdateTime() {
        remainIntervalMillis -= INTERVAL_PERIOD
        if (remainIntervalMillis <= 0) remainIntervalMillis = 0

        intervalStyle()
    }

    private fun status0Style() {
        status1ScaleAnim?.cancel()
        status1ScaleAnim = null

        binding.tvOpen.text = StringHelper.fetchValue("")
        binding.tvOpen.textSize = 12F
        binding.tvOpen.setTextColor(Color.WHITE)

        binding.ivOpen.layoutParams = binding.ivOpen.layoutParams.apply {
            width = context.dimenToPx(R.dimen.wan_dp_68).toInt()
        }
        binding.ivOpen.setBackgroundResource(R.mipmap.img_welfare_center_3)

        binding.ivBg.setImageResource(R.mipmap.img_welfare_center_1)
    }

    private fun status1Style() {
        status1ScaleAnim?.cancel()
        status1ScaleAnim = null

        binding.tvOpen.text = StringHelper.fetchValue("")
        binding.tvOpen.textSize = 12F
        binding.tvOpen.setTextColor(Color.parseColor(StringHelper.fetchValue("")))

        binding.ivOpen.layoutParams = binding.ivOpen.layoutParams.apply {
            width = context.dimenToPx(R.dimen.wan_dp_68).toInt()
        }
        binding.ivOpen.setBackgroundResource(R.mipmap.img_welfare_center_4)

        binding.ivBg.setImageResource(R.mipmap.img_welfare_center_1)

        status1ScaleAnim = ValueAnimator.ofFloat(1F, 1.08F).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500
            addUpdateListener {
                val scale = it.animatedValue as? Float ?: 1F
                binding.flOpen.scaleX = scale
                binding.flOpen.scaleY = scale
            }
            start()
        }
    }

    fun hide() {
        cancelInterval()
        status1ScaleAnim?.cancel()
        status1ScaleAnim = null
        visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        status1ScaleAnim?.resume()
    }

    override fun onDetachedFromWindow() {
        status1ScaleAnim?.pause()
        super.onDetachedFromWindow()
    }

    fun show(info: WelfareInfo) {
        cancelInterval()
        visibility = View.VISIBLE

        ClickUtils.applySingleDebouncing(this) {
            WanUtil.openPageByPath(context, "")
            EventReporter.event(StringHelper.fetchValue(""))
                .putString(StringHelper.fetchValue(""), StringHelper.fetchValue(""))
                .putInt(StringHelper.fetchValue(""), if (info.isStatusOne) 1 else 0)
                .send()
        }

        if (info.welfareRemainTime > 0) {
            remainIntervalMillis = info.welfareRemainTime
            // Ticks once per second from the remaining seconds down to zero
            val countDown = Interval(0, 1, TimeUnit.SECONDS, info.welfareRemainTime / 1000)
                .subscribe { _ -> intervalUpdateTime() }
            (context as? FragmentActivity)?.let { countDown.life(it) }
            interval = countDown
                .finish { _ ->
                    intervalFinishTime()
                }
                .start()
        } else if (info.isStatusOne) {
            status1Style()
        } else {
            status0Style()
        }
    }
}
