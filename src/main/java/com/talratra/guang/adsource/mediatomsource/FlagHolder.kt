package com.talratra.guang.adsource.mediatomsource

abstract class FlagHolder : BaseFlagState(){
    var enabled = true
}
