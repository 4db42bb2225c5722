/*
 * Holds one contact; only contactId is never null.
 */
package org.greenrobot.callscreenthemes.model

import android.graphics.Bitmap

data class Contact(
    val contactId: String,
    val name: String?,
    val number: String?,
    val photo: Bitmap?
)
