/*
 * Resolves a phone number to a contact display name by querying the contacts provider's
 * phone-lookup filter URI. If that query throws, it retries with the legacy contacts filter URI.
 * If both throw or no row matches, it returns a fixed placeholder string.
 */
package app.settings

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Contacts
import android.provider.ContactsContract

object ContactLookup {
    @JvmStatic
    fun getContactName(context: Context, phoneNumber: String?): String {
        // Column order matters: index 1 is DISPLAY_NAME, which is read later by position.
        val projection = arrayOf(
            ContactsContract.PhoneLookup._ID,
            ContactsContract.PhoneLookup.DISPLAY_NAME
        )
        var cursor: Cursor? = null
        try {
            // Uri.encode escapes the number so characters such as '+' or '#' stay inside one path
            // segment.
            val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
            cursor = context.contentResolver.query(uri, projection, null, null, null)
        } catch (e: Exception) {
            // Fall back to the legacy URI if the first query fails
            try {
                val legacyUri = Uri.withAppendedPath(@Suppress("DEPRECATION") Contacts.Phones.CONTENT_FILTER_URL, Uri.encode(phoneNumber))
                cursor = context.contentResolver.query(legacyUri, projection, null, null, null)
            } catch (ex: Exception) {
                // Both queries failed, so no cursor is open and the placeholder is returned
                // directly.
                return "陌生来电"
            }
        }

        // A query may return null, and an empty cursor also falls through to the placeholder.
        if (cursor != null) {
            if (cursor.count > 0) {
                if (cursor.moveToFirst()) {
                    val name = cursor.getString(1)
                    cursor.close()
                    return name
                }
            }
        }
        // Closes the cursor on every no-match path; the match path closes it before returning.
        cursor?.close()

        return "陌生来电"
    }
}
