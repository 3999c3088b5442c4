package com.talratra.guang.adsource.mediatomsource

import com.daltatix.yhyyb.bean.GameV2ClassificationBean

/**
 * 分类页左侧的一个分类；isSelected 为当前选中的分类
 */
class ClassificationTab(val bean: GameV2ClassificationBean, var isSelected: Boolean = false)
