/*
 * Reads one picked contact from the contacts provider. The contact row gives the id, display name
 * and a has-phone flag, and the id then drives separate lookups in the email and phone data
 * tables. Each lookup returns the first matching row or an empty string, and getContactDataFrom
 * wraps the three values in a ContactModel. Any exception during that read is logged and turned
 * into null.
 */
package com.seldavik.quotationpro.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log

object ContactUtils {
    /**
     * Returns null when the query yields no cursor or no row. The cursor is closed before the
     * follow-up queries. Email is always looked up, but phone is queried only when the has-phone
     * flag is above 0, so a contact without numbers keeps phone as an empty string.
     */
    fun getContactDataFrom(contentResolver: ContentResolver, contactUri: Uri): ContactModel? {
        try {
            val projection = arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.HAS_PHONE_NUMBER
            )

            var contactId = ""
            var phone = ""
            var name = ""
            var email = ""

            val cursor = contentResolver.query(contactUri, projection, null, null, null)

            if (cursor == null) {
                return null
            } else if (!cursor.moveToFirst()) {
                return null
            }

            contactId =
                cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
            name =
                cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))

            val hasNumber =
                cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

            cursor.close()
            email = getEmail(contentResolver, contactId)

            if (hasNumber > 0) {
                phone = getPhoneNumber(contentResolver, contactId)
            }

            return ContactModel().apply {
                this.name = name
                this.phone = phone
                this.email = email
            }
        } catch (e: Exception) {
            Log.e("Contacts", "Could not get contact info.", e)
            return null
        }
    }

    /**
     * Matches data rows by contact id through a bound ? argument. With several numbers only the
     * first row's is returned, and a null cursor or no rows give an empty string.
     */
    fun getPhoneNumber(contentResolver: ContentResolver, id: String): String {
        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf(id),
            null
        )

        if (cursor == null) {
            return ""
        } else if (cursor.moveToFirst()) {
            val result =
                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            cursor.close()
            return result
        }
        cursor.close()
        return ""
    }

    /**
     * Mirrors getPhoneNumber against the email table, returning the first address or an empty
     * string.
     */
    fun getEmail(contentResolver: ContentResolver, id: String): String {
        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
            arrayOf(id),
            null
        )

        if (cursor == null) {
            return ""
        } else if (cursor.moveToFirst()) {
            val result =
                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS))
            cursor.close()
            return result
        }
        cursor.close()
        return ""
    }
}
