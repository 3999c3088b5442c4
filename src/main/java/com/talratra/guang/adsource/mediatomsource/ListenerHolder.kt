package com.talratra.guang.adsource.mediatomsource

/** 持有一个无参回调（如“加载更多”）。 */
interface ListenerHolder {
    fun setListener(listener: SimpleAction?)
}
