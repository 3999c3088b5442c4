package com.talratra.guang.adsource.mediatomsource

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@Dao
abstract class DesktopAppWidgetDao {

    // 写入计数：AppDatabase_Impl 的失效跟踪只认隐藏的表名，挂件记录的变化由本 DAO 的写入自己通知
    private val changes = MutableStateFlow(0)

    protected fun notifyChanged() {
        changes.update { it + 1 }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: DesktopAppWidgetEntity)

    @Delete
    abstract fun delete(entity: DesktopAppWidgetEntity)

    @Query("SELECT * FROM desktop_app_widget WHERE appWidgetId = :appWidgetId")
    abstract fun getByAppWidgetId(appWidgetId: Int): DesktopAppWidgetEntity?

    /** 当前记录，之后每次写入后重新查询 */
    fun flowByAppWidgetId(appWidgetId: Int): Flow<DesktopAppWidgetEntity?> =
        changes.map { getByAppWidgetId(appWidgetId) }.flowOn(Dispatchers.IO)

    @Query("SELECT * FROM desktop_app_widget")
    abstract fun getAll(): List<DesktopAppWidgetEntity>

    /** 某类型下附加数据含 key 的挂件 */
    @Query("SELECT * FROM desktop_app_widget WHERE requestCode = :requestCode AND extra LIKE '%' || :key || '%'")
    abstract fun queryShortcuts(requestCode: Int, key: String): List<DesktopAppWidgetEntity>

    @Query("UPDATE desktop_app_widget SET extra = :extra WHERE appWidgetId = :appWidgetId")
    abstract fun updateExtra(extra: String, appWidgetId: Int)
}
