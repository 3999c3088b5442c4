package com.talratra.guang.adsource.mediatomsource

import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Dao 公共写入操作
 */
abstract class BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(item: T)
}
