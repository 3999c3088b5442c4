/*
 * Holds the feed list for the screen and sends like or unlike requests. fetchTiktokList suspends
 * in viewModelScope until TiktokListCallback resumes it, then sets tiktokListLiveData on the main
 * dispatcher. Observers therefore get an empty list when the request fails.
 */
package com.daltatix.yhyyb.home.tiktok

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talratra.guang.adsource.mediatomsource.GameApiClient
import com.talratra.guang.adsource.mediatomsource.Logger4
import com.talratra.guang.adsource.mediatomsource.SignInRequest
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class TiktokViewModel : ViewModel() {
    val tiktokListLiveData: MutableLiveData<List<SignInRequest>> = MutableLiveData()

    fun fetchTiktokList() {
        viewModelScope.launch {
            val list = suspendCoroutine<List<SignInRequest>> {
                GameApiClient.fetchGameTaskConfig(TiktokListCallback(it))
            }
            tiktokListLiveData.value = list
        }
    }

    /**
     * 点赞或者取消点赞
     *
     */
    fun tiktokLikeOrCancel(itemRequest: SignInRequest, position: Int) {
        // The outcome is only logged. Neither the list nor the LiveData changes here, so any like
        // state shown in the UI is not updated by this method. The position appears only in the
        // success log.
        GameApiClient.submitSignIn(itemRequest) { ok, t, success, msg ->
            if (ok) {
                Logger4.log(StringDecoder.fetchValue("YVZY"), StringDecoder.fetchValue("3piB0Ym71beB3oKo0pyI2oGd2Yu6") + success + " " + msg + " " + position)
            } else {
                Logger4.log(StringDecoder.fetchValue("YVZY"), StringDecoder.fetchValue("3piB0Ym71beB3oKo0pyI2oGd2Yu6") + success + " " + msg)
            }
        }
    }
}
