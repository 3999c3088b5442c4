package com.daltatix.yhyyb.game.bussiness.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.talratra.guang.adsource.mediatomsource.MediaAdSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GameContainerViewModel: ViewModel() {
    companion object {
        fun getInstance(owner: ViewModelStoreOwner): GameContainerViewModel {
            return ViewModelProvider(owner).get(GameContainerViewModel::class.java)
        }
    }
    data class OtherGameOpenEvent(val currentGameRequest: MediaAdSource, val target: MediaAdSource)

    private val _openOtherGameFlow: MutableSharedFlow<OtherGameOpenEvent> = MutableSharedFlow()
    val openOtherGameFlow: SharedFlow<OtherGameOpenEvent> = _openOtherGameFlow.asSharedFlow()

    /**
     * 通知打开其他游戏
     */
    fun notifyOpenOtherGame(currentGameRequest: MediaAdSource, gameAppId: String, gameAppName: String) {
        viewModelScope.launch {
            val targetRequest = MediaAdSource(gameAppId, gameAppName)
            _openOtherGameFlow.emit(OtherGameOpenEvent(currentGameRequest, targetRequest))
        }
    }
}
