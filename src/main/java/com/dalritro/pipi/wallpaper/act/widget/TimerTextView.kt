/*
 * Inflates a layout named by an XML attribute into this RelativeLayout and shows a millisecond
 * duration as zero-padded hours, minutes and seconds. setTime hands the value to updateDisplay,
 * which splits it and writes each part into the child TextViews tvHour, tvMinute and tvSecond,
 * skipping any the inflated layout does not contain.
 */
package com.dalritro.pipi.wallpaper.act.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.daltatix.yhyyb.game.bussiness.R
import java.util.concurrent.TimeUnit

class TimerTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimerTextView)
        // The layoutId attribute picks the child layout; the attribute array is recycled before
        // inflating because only this id is needed.
        val layoutId = typedArray.getResourceId(R.styleable.TimerTextView_layoutId, 0)
        typedArray.recycle()
        
        LayoutInflater.from(context).inflate(layoutId, this)
    }

    /**
     * 更新显示内容。
     * @param timeMillis 时间的毫秒数。
     */
    private fun updateDisplay(timeMillis: Long) {
        // Negative input is clamped to zero. Example: 3,725,000 ms gives 3725 s, then 1 h, 2 min,
        // 5 s, shown as 01, 02, 05; hours are not capped, so 100 hours shows 100.
        var totalTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeMillis)
        if (totalTimeInSeconds < 0) {
            totalTimeInSeconds = 0
        }
        val hours = TimeUnit.SECONDS.toHours(totalTimeInSeconds)
        val minutes = TimeUnit.SECONDS.toMinutes(totalTimeInSeconds) - TimeUnit.HOURS.toMinutes(hours)
        val seconds = totalTimeInSeconds - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes)
        val tvHour = findViewById<TextView>(R.id.tvHour)
        tvHour?.text = String.format("%02d", hours)
        val tvMinute = findViewById<TextView>(R.id.tvMinute)
        tvMinute?.text = String.format("%02d", minutes)
        val tvSecond = findViewById<TextView>(R.id.tvSecond)
        tvSecond?.text = String.format("%02d", seconds)
    }

    fun setTime(time: Long) {
        updateDisplay(time)
    }
}
