/*
 * Room entity holding one message's translated text in one language; message_id holds the id of
 * the AppMessage row it belongs to.
 */
package org.greenrobot.chattranslate.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppMessageTranslation(
    @ColumnInfo(name = "message_id") val messageId: Long,
    @ColumnInfo(name = "translated_text") val translatedText: String,
    @ColumnInfo(name = "language_code") val languageCode: String
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L
}
