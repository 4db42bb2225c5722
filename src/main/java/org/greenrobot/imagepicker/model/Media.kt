package org.greenrobot.imagepicker.model

import android.net.Uri

/**
 * One gallery item; dateAddedSecond is MediaStore's DATE_ADDED (seconds), the newest comes first.
 */
data class Media(val uri: Uri, val dateAddedSecond: Long)
