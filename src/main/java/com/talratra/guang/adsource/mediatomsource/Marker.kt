package com.talratra.guang.adsource.mediatomsource

interface Marker
