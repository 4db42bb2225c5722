/*
 * Room result pairing one AppMessage with all AppMessageTranslation rows whose message_id equals
 * that message's id.
 */
package org.greenrobot.chattranslate.data.room.entity

import androidx.room.Embedded
import androidx.room.Relation

data class MessageWithTranslations(
    @Embedded val appMessage: AppMessage,
    @Relation(
        parentColumn = "id",
        entityColumn = "message_id"
    )
    val translateList: List<AppMessageTranslation>
)
