/*
 * Builds and caches the Room database that stores chat messages, tracked apps and message
 * translations, and hands out the DAOs over them. Callers go through getDatabase, which returns
 * the cached instance when it is set and otherwise builds one while holding the companion's lock.
 */
package org.greenrobot.chattranslate.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import org.greenrobot.chattranslate.data.room.dao.AppInfoDao
import org.greenrobot.chattranslate.data.room.dao.AppMessageDao
import org.greenrobot.chattranslate.data.room.entity.AppInfo
import org.greenrobot.chattranslate.data.room.entity.AppMessage
import org.greenrobot.chattranslate.data.room.entity.AppMessageTranslation

@Database(entities = [AppMessage::class, AppInfo::class, AppMessageTranslation::class], version = 1)
abstract class ChatTranslateDatabase : RoomDatabase() {

    abstract fun appMessageDao(): AppMessageDao
    abstract fun appInfoDao(): AppInfoDao

    companion object {
        private const val DB_NAME = "saved_cht_database"

        @Volatile
        private var INSTANCE: ChatTranslateDatabase? = null

        fun getDatabase(context: Context): ChatTranslateDatabase {
            return INSTANCE ?: synchronized(this) {
                // fallbackToDestructiveMigration drops and recreates the tables when the stored
                // schema version differs and no migration exists; allowMainThreadQueries lets the
                // non-suspend DAO methods run on the UI thread instead of throwing.
                val instance =
                    Room.databaseBuilder(
                        context,
                        ChatTranslateDatabase::class.java,
                        DB_NAME
                    )
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
