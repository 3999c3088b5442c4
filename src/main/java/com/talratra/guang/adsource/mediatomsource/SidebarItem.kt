package com.talratra.guang.adsource.mediatomsource

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 增强红包侧边栏的一项，itemType 决定用哪种布局
 */
interface SidebarItem : MultiItemEntity
