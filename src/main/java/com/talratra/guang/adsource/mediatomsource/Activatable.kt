package com.talratra.guang.adsource.mediatomsource

interface Activatable {
    val isActive: Boolean
    val session: Session?
}
