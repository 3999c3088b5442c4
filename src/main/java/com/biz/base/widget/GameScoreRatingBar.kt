/*
 * Inflates a rating bar and a score label into this LinearLayout. The binding is created once in
 * init, and every setter writes through it to change the score, the text colour or the filled
 * drawable.
 */
package com.biz.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.biz.base.R
import com.biz.base.databinding.LayoutGameScoreRatingBarBinding

/**
 * A [LinearLayout] subclass of game rating.
 * 自定义游戏评分的组合布局，包含一个评分控件及一个显示评分数值的文字控件。
 */
class GameScoreRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : LinearLayout(context, attrs, defStyle) {

    private val binding: LayoutGameScoreRatingBarBinding

    init{
        val inflater = LayoutInflater.from(context)
        // Inflating with this as parent attaches the layout's views here, so bind(this) can find
        // them.
        inflater.inflate(R.layout.layout_game_score_rating_bar, this)
        binding = LayoutGameScoreRatingBarBinding.bind(this)
    }

    /**
     * Update the rating with a [score]
     */
    fun updateScore(score: Double, text: String){
        // The rating and the label are set independently, so the shown text need not match the
        // numeric score.
        binding.rbScore.setRating(score.toFloat())
        binding.tvScore.text = text
    }

    fun setScoreTextColor(@ColorInt color: Int) {
        binding.tvScore.setTextColor(color)
    }

    /**
     * Sets the filled drawable of the rating bar.
     */
    fun setSrbDrawableFilled(@DrawableRes id: Int){
        binding.rbScore.setFilledDrawableRes(id)
    }

}
