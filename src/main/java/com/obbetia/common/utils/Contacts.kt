package com.obbetia.common.utils

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract

/**
 * Display name and first phone number of a contact picked with ActivityResultContracts.PickContact;
 * empty strings for what the contact lacks.
 */
fun getContactDetails(context: Context, contactUri: Uri): Pair<String, String> {
    val resolver = context.contentResolver
    var name = ""
    var contactId: String? = null
    resolver.query(
        contactUri,
        arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME),
        null, null, null,
    )?.use { cursor ->
        if (cursor.moveToFirst()) {
            contactId = cursor.getString(0)
            name = cursor.getString(1).orEmpty()
        }
    }
    var phone = ""
    contactId?.let { id ->
        resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(id),
            null,
        )?.use { cursor ->
            if (cursor.moveToFirst()) phone = cursor.getString(0).orEmpty()
        }
    }
    return name to phone
}
