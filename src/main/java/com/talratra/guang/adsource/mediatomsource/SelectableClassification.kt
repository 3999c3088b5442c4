package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.bean.GameV2ClassificationBean

data class SelectableClassification(
    val bean: GameV2ClassificationBean,
    var isSelected: Boolean = false,
)
