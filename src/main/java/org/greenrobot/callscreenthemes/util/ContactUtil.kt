/*
 * Looks up a contact in the contacts provider either by contact id through the phone data table or
 * by phone number through phone lookup. Both paths share one query that reads id, name and number
 * from the first row and adds the contact's photo when it has one. Any exception along the way is
 * logged and gives null.
 */
package org.greenrobot.callscreenthemes.util

import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.PhoneLookup
import android.util.Log
import org.greenrobot.callscreenthemes.model.Contact

object ContactUtil {
    private const val TAG = "ContactUtil"

    /** The contact with its first phone number, or null when it is gone or unreadable. */
    fun getContactById(context: Context, contactId: String): Contact? =
        query(context, Phone.CONTENT_URI, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER,
            "${Phone.CONTACT_ID} = ?", arrayOf(contactId))

    /** The contact that holds [number] (a caller), or null. */
    fun getContactByNumber(context: Context, number: String): Contact? =
        query(context, Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
            PhoneLookup._ID, PhoneLookup.DISPLAY_NAME, PhoneLookup.NUMBER, null, null)

    private fun query(
        context: Context, uri: Uri, idColumn: String, nameColumn: String, numberColumn: String,
        selection: String?, args: Array<String>?
    ): Contact? {
        try {
            // Columns are requested in the fixed order id, name, number, and the reads by index 0,
            // 1 and 2 below depend on that order.
            context.contentResolver.query(uri, arrayOf(idColumn, nameColumn, numberColumn), selection, args, null)
                ?.use {
                    if (!it.moveToFirst()) return null
                    val id = it.getString(0)
                    // The photo is found by the id from the row; a contact without a photo leaves
                    // it null, and an id that is not numeric makes toLong throw, which ends in
                    // null.
                    val photo = Contacts.openContactPhotoInputStream(
                        context.contentResolver, ContentUris.withAppendedId(Contacts.CONTENT_URI, id.toLong())
                    )?.use { input -> BitmapFactory.decodeStream(input) }
                    return Contact(id, it.getString(1), it.getString(2), photo)
                }
        } catch (e: Exception) {
            Log.e(TAG, "Contact query failed", e)
        }
        return null
    }
}
