package com.talratra.guang.adsource.mediatomsource

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.GsonUtils

/**
 * 桌面挂件记录：挂件 id、类型（AddWidgetRequestCode.code）、子类型与 JSON 附加数据
 */
@Entity(tableName = DesktopAppWidgetEntity.TABLE)
data class DesktopAppWidgetEntity(
    @PrimaryKey val appWidgetId: Int,
    val requestCode: Int = 0,
    val widgetType: String = "",
    val extra: String = "",
) {
    /** 附加数据按 JSON 解析，空或解析失败时为 null */
    fun <T> extraAs(clazz: Class<T>): T? {
        if (extra.isEmpty()) return null
        return try {
            GsonUtils.fromJson(extra, clazz)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val TABLE = "desktop_app_widget"
    }
}
