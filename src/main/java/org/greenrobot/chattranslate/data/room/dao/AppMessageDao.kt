/*
 * Room queries over stored messages and their translations: inserts, reads of all messages or one
 * app's messages, per-sender delete and mark-read, a LiveData view of one sender's messages with
 * translations, and a lookup of a single translation.
 */
package org.greenrobot.chattranslate.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import org.greenrobot.chattranslate.data.room.entity.AppMessage
import org.greenrobot.chattranslate.data.room.entity.AppMessageTranslation
import org.greenrobot.chattranslate.data.room.entity.MessageWithTranslations

@Dao
interface AppMessageDao {
    @Insert
    suspend fun insert(message: List<@JvmSuppressWildcards AppMessage>)

    @Insert
    fun insert(message: AppMessage)

    @Query("SELECT * FROM AppMessage ORDER BY time_millis ASC")
    fun getAllAppMessages(): List<AppMessage>

    /**
     * Unlike the list queries, this has no ORDER BY, so rows come in whatever order SQLite
     * returns; the LiveData re-queries whenever AppMessage changes.
     */
    @Query("SELECT * FROM AppMessage")
    fun getAllAppMessagesLiveData(): LiveData<List<AppMessage>>

    @Query("SELECT * FROM AppMessage where package_name = :packageName ORDER BY time_millis ASC")
    fun getAllAppMessages(packageName: String): List<AppMessage>

    @Query("DELETE FROM AppMessage where package_name = :packageName and sender = :sender")
    fun deleteSenderMessages(packageName: String, sender: String)

    /**
     * read is stored as an integer, so setting it to 1 marks every message from this sender in
     * this app as read.
     */
    @Query("UPDATE AppMessage SET read = 1 where package_name = :packageName and sender = :sender")
    fun updateAppMessageRead(packageName: String, sender: String)

    @Query("SELECT * FROM AppMessage where package_name = :packageName and sender = :sender")
    @Transaction
    fun getSenderMessagesWithTranslations(packageName: String, sender: String): LiveData<List<MessageWithTranslations>>

    @Insert
    fun addTranslation(translation: AppMessageTranslation)

    @Query("SELECT * FROM AppMessageTranslation where message_id = :messageId and language_code = :languageCode")
    fun getTranslation(messageId: Long, languageCode: String): AppMessageTranslation?
}
