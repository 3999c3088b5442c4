package com.talratra.guang.adsource.mediatomsource

import androidx.transition.Transition

interface TransitionProvider {
    fun getTransition(): Transition?
}
