package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 多类型列表项（BRVAH 的 MultiItemEntity）：itemType 决定条目布局
 */
interface MultiItemEntry : MultiItemEntity
