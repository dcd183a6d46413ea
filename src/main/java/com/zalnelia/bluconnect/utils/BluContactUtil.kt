package com.zalnelia.bluconnect.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import timber.log.Timber

internal data object BluContactUtil {

    private const val WHATS_APP_PACKAGE = "com.whatsapp"

    /**
     * Retrieves the _ID of a WhatsApp contact based on the provided contact name.
     *
     * @param name The name of the contact to search for.
     * @return The _ID of the contact if found, or null if not found.
     */
    fun isWhatsAppContactExist(name: String, context: Context): Long? {
        val contentResolver: ContentResolver = context.contentResolver

        // Define the WHERE clause to filter only WhatsApp contacts.
        val selection = "${ContactsContract.Data.DATA1} = ? AND ${ContactsContract.RawContacts.ACCOUNT_TYPE} IN (?)"
        // The account type is bound as a parameter, so the IN list holds only this one value.
        val selectionArgs = arrayOf(name, WHATS_APP_PACKAGE)

        // Define the columns to retrieve.
        val projection = arrayOf(ContactsContract.Data._ID, ContactsContract.Data.DISPLAY_NAME)

        // Create a Cursor to iterate through the WhatsApp contacts.
        val cursor: Cursor? = contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )

        cursor?.use { it ->

            // Search for the contact with the matching display name.
            var res: Long? = null
            if (it.count > 0) {
                while (it.moveToNext()) {
                    val displayName = it.getString(it.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
                    // Matching is a case-insensitive substring test, so the first row whose
                    // display name contains the name wins even when several do.
                    if (displayName.contains(name, true)) {
                        res = it.getLong(it.getColumnIndex(ContactsContract.Data._ID))
                        break
                    }
                }
            }
            return res
        }

        // Reached only when the query returns a null cursor; an empty cursor returns null from
        // inside the use block.
        return null // Contact not found.
    }

    /**
     * Checks if a contact with the given phone number exists in the user's contacts.
     *
     * @param context The application context.
     * @param number The phone number to check.
     * @return `true` if the contact exists, `false` otherwise.
     */
    fun isContactExist(context: Context, number: String): Boolean {
        // Logs the raw number at error level on every call.
        Timber.e("isContactExist: $number")
        // The number is URI-encoded so characters such as '+' or '#' survive as one path segment
        // of the lookup URI.
        val lookupUri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(number)
        )

        val projection = arrayOf(
            ContactsContract.PhoneLookup._ID,
            ContactsContract.PhoneLookup.DISPLAY_NAME
        )

        val cursor = context.contentResolver.query(
            lookupUri,
            projection,
            null,
            null,
            null
        )

        return cursor?.use {
            var contactName: String? = null
            if (it.count > 0) {
                // Only the first matching row is read; existence is decided by whether its display
                // name is non-null.
                it.moveToNext()

                contactName = it.getString(it.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                Timber.e("NAME: $contactName")
            }
            // A match whose display name is null still counts as not found.
            return contactName != null
        } ?: false
    }

    /**
     * Retrieves the contact ID and name from a contact's content URI.
     *
     * @param uri The content URI of the contact.
     * @return A Pair containing the contact ID and name, or null if not found.
     */
    fun getContact(uri: Uri, context: Context): Pair<Long, String>? {
        val contentResolver: ContentResolver = context.contentResolver

        // Define the projection to retrieve both ID and name.
        val projection = arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Contacts.DISPLAY_NAME)

        // Query the Contacts database using the provided content URI.
        val cursor = contentResolver.query(uri, projection, null, null, null)

        // Check if the cursor is not null.
        cursor?.use { it ->
            if (it.count > 0) {
                // Move to the first contact in the cursor.
                if (it.moveToNext()) {
                    // Extract the contact ID and name.
                    val contactId = it.getLong(it.getColumnIndex(ContactsContract.Data.CONTACT_ID))
                    val contactName = it.getString(it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    return Pair(contactId, contactName)
                }
            }
            return null // Contact not found or cursor is empty.
        }
        return null // Cursor is null.
    }

    /**
     * Checks whether a data row matching the given name exists whose display name contains
     * that name and whose _ID equals the given contact ID.
     *
     * @param name The name to match.
     * @param contactId The _ID to match.
     * @return `true` if such a row is found, `false` otherwise.
     */
    fun isSelectedContactExist(name: String, contactId: Long, context: Context): Boolean {
        val contentResolver: ContentResolver = context.contentResolver

        // Define the WHERE clause to match rows by the given name.
        val selection = "${ContactsContract.Data.DATA1} = ?"
        val selectionArgs = arrayOf(name)

        // Define the columns to retrieve.
        val projection = arrayOf(ContactsContract.Data._ID, ContactsContract.Data.DISPLAY_NAME)

        // Create a Cursor to iterate through the matching rows.
        val cursor: Cursor? = contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )

        cursor?.use { it ->

            // Search for the contact with the matching display name.
            if (it.count > 0) {
                // Both the display name and the exact _ID must match; DATA1 equality alone is not
                // enough.
                while (it.moveToNext()) {
                    // Extract the contact's ID.
                    val id = it.getLong(it.getColumnIndex(ContactsContract.Data._ID))
                    val displayName = it.getString(it.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
                    // Check if the current contact's ID matches the provided contactId.
                    if (displayName.contains(name, true) && id == contactId) {
                        return true // Contact found.
                    }
                }
            }
            return false // No contact found for the specified contactId.
        }
        return false // Cursor is null.
    }

    /**
     * Retrieves a contact name by ID.
     * @param context The context of the application.
     * @param contactId The ID of the contact.
     * @return The contact name, or null if not found or permission is not granted.
     */
    fun getContactById(context: Context, contactId: Long): String? {
        // Without READ_CONTACTS permission this returns null before querying, so callers can't
        // tell a missing contact from a denied permission.
        if (!checkPhoneContactAccessPermission(context)) {
            return null
        }

        // Define the columns to retrieve.
        val projection = arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME)

        // Create a Cursor to iterate through the rows of this contact.
        val cursor: Cursor? = context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection,
            ContactsContract.Data.CONTACT_ID + " = ?",
            arrayOf(contactId.toString()),
            null
        )

        cursor?.use { it ->

            // Search for the row with the matching contact ID.
            if (it.count > 0) {
                // Every row already has this CONTACT_ID from the selection, so the first row's
                // display name is returned.
                while (it.moveToNext()) {
                    // Extract the contact's ID.
                    val currentId = it.getLong(it.getColumnIndex(ContactsContract.Data.CONTACT_ID))
                    // Check if the current contact's ID matches the provided contactId.
                    if (currentId == contactId) {
                        return it.getString(it.getColumnIndex(ContactsContract.Data.DISPLAY_NAME))
                    }
                }
            }
            return null // Contact name not found for the specified contactId.
        }
        return null // Cursor is null.
    }
}
