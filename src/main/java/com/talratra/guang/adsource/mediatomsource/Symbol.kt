package com.talratra.guang.adsource.mediatomsource

/** 用作特殊标记值的符号对象（协程库 internal 的 Symbol），只按身份比较。 */
internal class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
