/*
 * Room data-access object for GameOfflinePackagePo rows, each found by gameAppId, adding on top of
 * BaseDao a full listing, a single lookup, a delete and an in-place update of a package's index
 * URL and folder name.
 */
package com.talratra.guang.adsource.mediatomsource

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query

@Dao
abstract class GameOfflinePackageDao : BaseDao<GameOfflinePackagePo>() {

    @Query("select * from GameOfflinePackagePo")
    abstract fun getAllPackages(): MutableList<GameOfflinePackagePo>

    /**
     * Returns null when no row has this gameAppId; if several rows match, Room returns the first
     * one.
     */
    @Query("select * from GameOfflinePackagePo where gameAppId = :gameAppId")
    abstract fun getByGameAppId(gameAppId: String): GameOfflinePackagePo?

    @Delete
    abstract fun deletePackage(po: GameOfflinePackagePo)

    /**
     * Changes only these two columns; a gameAppId with no row changes nothing and raises no error.
     */
    @Query("update GameOfflinePackagePo set indexUrl = :indexUrl, thisVersionFolderName = :thisVersionFolderName where gameAppId = :gameAppId")
    abstract fun updateIndexUrl(gameAppId: String, indexUrl: String, thisVersionFolderName: String)
}
