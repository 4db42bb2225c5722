package org.greenrobot.chattranslate.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * package_name has no unique index, so uniqueness depends on callers.
 */
@Entity(tableName = "apps")
data class AppInfo(
    @ColumnInfo(name = "package_name") val packageName: String
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L
}
