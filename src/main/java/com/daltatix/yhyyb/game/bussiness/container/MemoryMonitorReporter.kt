package com.daltatix.yhyyb.game.bussiness.container

import com.talratra.guang.adsource.mediatomsource.EventReporter
import com.talratra.guang.adsource.mediatomsource.MemorySnapshot
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import org.json.JSONObject

/**
 * 将内存监控采集的数据上报
 */
class MemoryMonitorReporter(private val proxy: GameContainerBridgeInterfaceProxy) : (MemorySnapshot, Long) -> Unit {
    override fun invoke(data: MemorySnapshot, cost: Long) {
        val json = JSONObject()
        json.put(StringDecoder.fetchValue(""), data.totalPss)
        json.put(StringDecoder.fetchValue(""), data.javaHeapSize)
        json.put(StringDecoder.fetchValue(""), data.nativeHeapSize)
        json.put(StringDecoder.fetchValue(""), data.graphicsSize)
        json.put(StringDecoder.fetchValue(""), data.stackSize)
        json.put(StringDecoder.fetchValue(""), data.codeSize)
        json.put(StringDecoder.fetchValue(""), data.systemSize)
        json.put(StringDecoder.fetchValue(""), data.otherSize)
        json.put(StringDecoder.fetchValue(""), cost)
        json.put(StringDecoder.fetchValue(""), proxy.gameInfo?.sourceKey ?: "")
        json.put(StringDecoder.fetchValue(""), proxy.gameInfo?.sourceType ?: "")
        EventReporter.send(StringDecoder.fetchValue(""), json)
    }
}
