/*
 * Provides one Room database holding GameOfflinePackagePo rows, reached through INSTANCE and its
 * DAO. It is built lazily from the application context on first access.
 */
package com.daltatix.yhyyb.game.bussiness.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.talratra.guang.adsource.mediatomsource.GameOfflinePackageDao
import com.talratra.guang.adsource.mediatomsource.GameOfflinePackagePo
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.StringDecoder
import kotlin.LazyThreadSafetyMode

@Database(entities = [GameOfflinePackagePo::class], version = 1, exportSchema = true)
abstract class GameBusinessDatabase : RoomDatabase() {
    abstract fun getGameOfflinePackageDao(): GameOfflinePackageDao

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first accesses build only one database, and later reads
         * return the cached instance.
         */
        val INSTANCE: GameBusinessDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            return@lazy Room.databaseBuilder(
                AdSdk.getApplication(),
                GameBusinessDatabase::class.java,
                StringDecoder.decode("QVZYTVBMU1tTXGhRVlVcbVdNRV5YUktKbVFa")
            ).fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
        }
    }
}
