package com.daltatix.yhyyb.home.game_list_v2.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.databinding.LayoutGameListV2MoreOutsideJumpHeaderBinding

class GameListMoreOutsideHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: LayoutGameListV2MoreOutsideJumpHeaderBinding

    var callback: WithdrawCallback? = null

    interface WithdrawCallback {
        fun onWithdraw()
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_game_list_v2_more_outside_jump_header, this)
        binding = LayoutGameListV2MoreOutsideJumpHeaderBinding.bind(this)
        // 立即提现那个按钮
        ClickUtils.applySingleDebouncing(binding.tvWithdraw) {
            callback?.onWithdraw()
        }
    }

    fun updateMoney(money: Float) {
        binding.tvMoney.text = "$money"
    }

}
