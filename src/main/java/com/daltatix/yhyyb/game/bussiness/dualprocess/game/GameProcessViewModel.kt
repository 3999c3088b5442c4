package com.daltatix.yhyyb.game.bussiness.dualprocess.game

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GameProcessViewModel : ViewModel() {
    private var _gameBusinessRegisterFlow: MutableSharedFlow<String>? = null
    fun resetGameBusinessRegisterFlow() {
        // 重放最近一次注册的业务标识
        _gameBusinessRegisterFlow = MutableSharedFlow(1)
    }

    val gameBusinessRegisterFlow get() = _gameBusinessRegisterFlow?.asSharedFlow()
    fun gameBusinessRegister(gameBusinessTag: String) {
        viewModelScope.launch {
            _gameBusinessRegisterFlow?.emit(gameBusinessTag)
        }
    }

    private val _loadUrlFlow = MutableSharedFlow<String>()

    val loadUrlFlow = _loadUrlFlow.asSharedFlow()

    fun loadUrl(url: String) {
        viewModelScope.launch {
            _loadUrlFlow.emit(url)
        }
    }

    private val _notifyLifecycleFlow = MutableSharedFlow<Lifecycle.Event>()
    val notifyLifecycleFlow = _notifyLifecycleFlow.asSharedFlow()

    fun notifyLifecycle(lifecycleEvent: String) {
        viewModelScope.launch {
            try {
                val event = Lifecycle.Event.valueOf(lifecycleEvent)
                _notifyLifecycleFlow.emit(event)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val _notifyGameLifecycleFlow = MutableSharedFlow<Boolean>()
    val notifyGameLifecycleFlow = _notifyGameLifecycleFlow.asSharedFlow()

    fun notifyGameLifecycle(switch: Boolean) {
        viewModelScope.launch {
            try {
                _notifyGameLifecycleFlow.emit(switch)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        fun obtain(owner: ViewModelStoreOwner): GameProcessViewModel {
            return ViewModelProvider(owner)[GameProcessViewModel::class.java]
        }
    }

}
