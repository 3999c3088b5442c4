package com.talratra.guang.adsource.mediatomsource

class EmptyHolder
