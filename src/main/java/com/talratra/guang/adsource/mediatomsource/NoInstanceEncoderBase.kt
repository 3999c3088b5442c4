package com.talratra.guang.adsource.mediatomsource

@Suppress("unused")
internal class NoInstanceEncoderBase private constructor() : AbstractEncoderBase()
