package com.talratra.guang.adsource.mediatomsource

class Utils2 private constructor() : AbstractUtils()
