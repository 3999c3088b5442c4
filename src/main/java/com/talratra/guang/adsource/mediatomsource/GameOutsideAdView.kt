/*
 * Renders a custom outside ad view for a game and reports user actions through the uiState
 * LiveData and a listener. bindView inflates the layout into the given parent, then wires a
 * debounced tap on the detail area to post a default UiState and a debounced tap on the more icon
 * to call the listener. onShow can post a UiState with isFirst set, at most once per view
 * instance. onItemBound shows a toast built from the task value when the task config is enabled.
 * bindView must run before any tap can produce a state.
 */
package com.talratra.guang.adsource.mediatomsource

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ClickUtils
import com.daltatix.yhyyb.game.bussiness.databinding.WanGameCustomOutsideBinding

class GameOutsideAdView(
    context: Context,
    key: String,
    private val listener: OnMoreClickListener
) : BaseCustomAdView(context, key) {
    private var binding: WanGameCustomOutsideBinding? = null
    /**
     * Cleared by the first onShow call, so later shows of this instance skip the stored-flag check
     * entirely.
     */
    private var firstClick: Boolean = true
    val uiState: MutableLiveData<UiState?> = MutableLiveData<UiState?>()

    override fun onDestroy() {
    }

    override fun bindView(parent: ViewGroup, mediaAdSource: MediaAdSource) {
        // Passing attachToRoot true adds the inflated layout straight into parent, so the caller
        // does not add it again.
        binding = WanGameCustomOutsideBinding.inflate(
            LayoutInflater.from(context), parent, true
        )
        binding?.laDetail?.let {
            ClickUtils.applySingleDebouncing(it) { view: View? ->
                uiState.setValue(UiState())
            }
        }
        binding?.ivMore?.let {
            ClickUtils.applySingleDebouncing(it) { view: View? -> listener.onMoreClick() }
        }
    }

    override fun onShow(mediaAdSource: MediaAdSource) {
        // Only on the first show: if the stored flag for this source is set, clear it and post a first-time state
        if (firstClick) {
            firstClick = false
            if (SdkPreferences.getStoredBooleanTrue2(mediaAdSource.sourceKey)) {
                SdkPreferences.putStoredBooleanB(false, mediaAdSource.sourceKey)
                // LiveData.setValue must run on the main thread, so onShow has to be called there.
                uiState.setValue(UiState(isFirst = true))
            }
        }
    }

    override fun onItemBound(mediaAdSource: MediaAdSource, adTaskConfig: AdTaskConfig) {
        super.onItemBound(mediaAdSource, adTaskConfig)
        showToast(mediaAdSource, adTaskConfig)
    }

    private fun showToast(mediaAdSource: MediaAdSource, adTaskConfig: AdTaskConfig) {
        if (!adTaskConfig.enabled) return
        // The toast needs an Activity, so with any other context it is skipped silently.
        val activity = this.context as? Activity ?: return
        SizeUtils.showToast(
            activity,
            StringHelper.fetchValue("3pij0LaQ15Cu072H") + adTaskConfig.mainTask
                .taskValue + StringHelper.fetchValue("37Cn0oC414KK07+G34yf")
        )
    }

    interface OnMoreClickListener {
        fun onMoreClick()
    }

    data class UiState(
        val isFirst: Boolean = false,
        val isReward: Boolean = false,
        val isNewUserReward: Boolean = false,
        val isRedpacket: Boolean = false,
        val isInGameRankMode: Boolean = false,
        val trigger: String = "",
        val from: String = ""
    )
}
