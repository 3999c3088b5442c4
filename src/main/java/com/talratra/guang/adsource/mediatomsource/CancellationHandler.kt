package com.talratra.guang.adsource.mediatomsource

abstract class CancellationHandler : (Throwable?) -> Unit {

    abstract fun onCancellation(cause: Throwable?)
}
