package com.daltatix.yhyyb.game.bussiness.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.biz.base.utils.interval.Interval
import com.talratra.guang.adsource.mediatomsource.StringHelper
import java.util.concurrent.TimeUnit

class GameAdFreeTimeTips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        visibility = View.GONE
    }

    private var interval: Interval? = null

    // 剩余跳过广告时间的毫秒值
    private var remainSkipAdMillis: Long = 0

    private fun cancelInterval() {
        remainSkipAdMillis = 0
        interval?.cancel()
        interval = null
        visibility = View.GONE
    }

    private fun formatDuration(): String {
        val mssLong = remainSkipAdMillis / 1000
        val seconds: Long = mssLong % 60
        val minutes: Long = remainSkipAdMillis / (60 * 1000) % 60
        val hours: Long = remainSkipAdMillis / (60 * 60 * 1000)
        if (hours > 0) {
            return String.format(StringHelper.fetchValue(""),
                hours, minutes, seconds
            )
        } else {
            return String.format(StringHelper.fetchValue(""),
                minutes, seconds
            )
        }
    }

    fun show(remainSkipAdMillis: Long) {
        cancelInterval()
        if (remainSkipAdMillis <= 0) {
            // 没有剩余时间了，不用显示
            return
        }
        visibility = View.VISIBLE

        // 剩余跳过广告时间的毫秒值
        this.remainSkipAdMillis = remainSkipAdMillis
        val formatDuration = formatDuration()
        text = StringHelper.fetchValue("") + formatDuration

        // 从剩余秒数倒数到 0，每秒回调一次
        interval = Interval(0, 1, TimeUnit.SECONDS, remainSkipAdMillis / 1000)
            .subscribe { intervalUpdateTime() }
            .apply {
                (context as? FragmentActivity)?.let { life(it) }
            }
            .finish { intervalFinishTime() }
            .start()
    }

    /**
     * 间隔时间到
     */
    private fun intervalFinishTime() {
        remainSkipAdMillis = 0
        interval = null
        visibility = View.GONE
    }

    /**
     * 定时器即时更新时间
     */
    private fun intervalUpdateTime() {
        remainSkipAdMillis -= 1000
        if (remainSkipAdMillis <= 0L) {
            remainSkipAdMillis = 0
        }

        val formatDuration = formatDuration()
        text =  StringHelper.fetchValue("") + formatDuration
    }

    companion object {
        private const val INTERVAL_PERIOD = 1000L // 1秒
    }
}
