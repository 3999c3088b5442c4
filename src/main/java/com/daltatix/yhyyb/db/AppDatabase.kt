/*
 * Defines a Room database of DesktopAppWidgetEntity rows, reached through one lazily built shared
 * instance whose DAO serves widget queries.
 */
package com.daltatix.yhyyb.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.talratra.guang.adsource.mediatomsource.DesktopAppWidgetDao
import com.talratra.guang.adsource.mediatomsource.DesktopAppWidgetEntity
import com.talratra.guang.adsource.mediatomsource.AdSdk
import com.talratra.guang.adsource.mediatomsource.StringHelper

@Database(
    entities = [DesktopAppWidgetEntity::class],
    version = 1,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getDesktopAppWidgetDao(): DesktopAppWidgetDao

    companion object {
        /**
         * Built once, on first access, under a lock, so concurrent callers share one instance; the
         * database file name comes from StringHelper.
         */
        val INSTANCE: AppDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // A schema version change without a migration drops and recreates tables, losing
            // stored rows; queries on the main thread are not rejected.
            Room.databaseBuilder(
                AdSdk.getApplication(),
                AppDatabase::class.java,
                StringHelper.fetchValue("QVZYTVBMU1tTXGhXR0hmVlc=")
            ).fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
        }
    }
}
