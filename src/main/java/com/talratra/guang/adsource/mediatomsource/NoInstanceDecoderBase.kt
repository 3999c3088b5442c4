package com.talratra.guang.adsource.mediatomsource

@Suppress("unused")
internal class NoInstanceDecoderBase private constructor() : AbstractDecoderBase()
