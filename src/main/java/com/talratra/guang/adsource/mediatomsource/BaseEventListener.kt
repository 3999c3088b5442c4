package com.talratra.guang.adsource.mediatomsource

import org.json.JSONObject

/**
 * 事件监听器。
 * 
 * 所有事件方法均为可选实现（默认空实现）。
 */
abstract class BaseEventListener {
    
    /**
     * 接收数据消息。
     * 
     * @param data 数据字符串
     */
    open fun onMessage(data: String) {}
    
    /**
     * 可见性变化。
     * 
     * @param visibility 可见性状态。
     */
    open fun onVisibilityChanged(visibility: Boolean) {}
    
    /**
     * 数值变化回调。
     * 
     * @param count 数值大小。
     */
    open fun onVolumeChanged(count: Double) {}
    
    /**
     * @return 配置 JSON 对象，默认 null。
     */
    open fun getData(): JSONObject? {
        // Subclasses that don't override this return no configuration.
        return null
    }
    
    /**
     * @return 开关状态，默认 false。
     */
    open fun isEnabled(value: Boolean): Boolean {
        // The argument is ignored by default and the result is always false unless overridden.
        return false
    }
}
