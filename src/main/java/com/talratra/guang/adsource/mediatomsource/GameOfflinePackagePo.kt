package com.talratra.guang.adsource.mediatomsource

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 已下载的游戏离线包：游戏id、名称、入口地址、当前版本目录
 */
@Entity
data class GameOfflinePackagePo(
    @PrimaryKey val gameAppId: String,
    val gameAppName: String,
    val indexUrl: String,
    val thisVersionFolderName: String,
)
