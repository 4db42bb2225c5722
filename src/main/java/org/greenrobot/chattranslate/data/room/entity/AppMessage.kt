/*
 * Room entity for one chat message, stored in a table named AppMessage; Booleans are saved as 0 or
 * 1, and an id of 0 lets Room generate the key.
 */
package org.greenrobot.chattranslate.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppMessage(

    @ColumnInfo(name = "package_name") val packageName: String,

    val message: String,

    val sender: String,

    @ColumnInfo(name = "time_millis") val timeMillis: Long,

    val read: Boolean,

    val mine: Boolean
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L
}
