package com.talratra.guang.adsource.mediatomsource

interface ComponentHolder {
    val components: Collection<Member<*>>
}
