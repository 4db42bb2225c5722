/*
 * Room queries over the apps table: a bulk insert, a full wipe, a lookup by package name, and
 * whole-table reads either once or as LiveData.
 */
package org.greenrobot.chattranslate.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.greenrobot.chattranslate.data.room.entity.AppInfo

@Dao
interface AppInfoDao {

    /**
     * REPLACE acts only on primary-key clashes here, and new AppInfo objects carry id 0, so Room
     * generates a fresh key for each.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(apps: List<@JvmSuppressWildcards AppInfo>)

    @Query("DELETE FROM apps")
    fun deleteAll()

    @Query("SELECT * FROM apps")
    fun getAllAppsLiveData(): LiveData<List<AppInfo>>

    @Query("SELECT * FROM apps WHERE package_name = :packageName")
    suspend fun getAppInfo(packageName: String): AppInfo?

    @Query("SELECT * FROM apps")
    suspend fun getAllApps(): List<AppInfo>

}
