package com.talratra.guang.adsource.mediatomsource

interface ExtAdListener : ExtAdCallback
